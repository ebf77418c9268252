/*
 * Stand-in for the app's API server (http://freight-service.example/), state in memory from stubs/server/data.json.
 * The app reaches it via http.proxyHost/http.proxyPort, so URIs are absolute-form; routing uses the path only.
 */
package com.ixvera.stub.server;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.*;

public class ApiServer {
    /**
     * serializeNulls keeps "data": null in replies that carry no data. disableHtmlEscaping leaves
     * characters such as '<' and '=' unescaped in the JSON text.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /**
     * Parses the "time" strings of track points in speed; a time in any other layout fails to
     * parse.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * Maps a stored upload name to its bytes, for GET uploads/<name>. It is held only in memory
     * and starts empty on each start.
     */
    private final Map<String, byte[]> uploads = new HashMap<>();
    /**
     * Cleared at the start of each handle call, filled by parseMultipart and read by upload.
     * Sharing it across requests works because handle is synchronized.
     */
    private final List<Map.Entry<String, byte[]>> images = new ArrayList<>(); // this request's "images" files
    /**
     * The parsed data file, changed in place by operate, readmessage, changeHead, leaveMessage and
     * upload. Nothing is written back to disk.
     */
    private final JsonObject state;
    private final HttpServer server;

    private ApiServer(int port, Path dataFile) throws IOException {
        // Any "uploads" key in the data file is replaced by an empty array, so state() lists only
        // this run's stored names.
        state = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        state.add("uploads", new JsonArray());
        // Binds to loopback only. Port 0 lets the system pick a free port, which port() then
        // reports. A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        // Arguments are [port [dataFile]], defaulting to 8089 and stubs/server/data.json. A
        // non-numeric port makes parseInt throw before anything starts.
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, data);
        System.out.println("ApiServer listening on http://127.0.0.1:" + s.port() + "/ (data: " + data + ")");
    }

    public static ApiServer start(int port, Path dataFile) throws IOException {
        return new ApiServer(port, dataFile);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The data file's contents (as changed since) plus "uploads", the stored names. */
    public synchronized JsonObject state() {
        return state;
    }

    /**
     * Carries the value for the JSON "code" field. The HTTP status of such replies stays 200.
     */
    private static class Bad extends RuntimeException {
        final int code;

        Bad(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * Serves one request at a time, because images, uploads and state are shared. Upload downloads
     * are answered first. For other requests, query and body parameters are merged, then passed to
     * route, and the result or error is wrapped in the JSON envelope.
     */
    private synchronized void handle(HttpExchange ex) throws IOException {
        // getPath drops the scheme and host of an absolute-form URI. The leading slash is stripped
        // to match the route keys.
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath().replaceFirst("^/", "");
        if (method.equals("GET") && path.startsWith("uploads/")) {
            // substring(8) removes "uploads/". The content type is guessed from the extension,
            // falling back to application/octet-stream.
            String name = path.substring(8), type = URLConnection.guessContentTypeFromName(name);
            if (!uploads.containsKey(name)) reply(ex, 404, 404, "文件不存在", null);
            else send(ex, 200, type != null ? type : "application/octet-stream", uploads.get(name));
            return;
        }
        Map<String, String> p = new HashMap<>();
        // The query is parsed before the body, so a body parameter overrides a query parameter of
        // the same name.
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        // Without this clear, files from an earlier multipart request would be stored again by a
        // later imagesUpload.
        images.clear();
        if (type != null && type.startsWith("multipart/form-data")) parseMultipart(body, type, p);
        else parseForm(new String(body, UTF_8), p);
        try {
            Object data = route(method + " " + path, p);
            reply(ex, 200, 200, path.endsWith("/operate") ? "操作成功" : "请求成功", data);
        } catch (Bad e) {
            reply(ex, 200, e.code, e.getMessage(), null);
        } catch (NumberFormatException e) {
            reply(ex, 200, 400, "参数格式错误", null);
        }
    }

    private Object route(String key, Map<String, String> p) {
        // The key is method, a space, then the path, matched exactly and case-sensitively.
        // "User/getEleAgreement" needs the capital U, and getBasic answers only GET. Anything else
        // gets code 404.
        switch (key) {
            case "POST api/v1/order/driverOrders": return object("order_list", state.get("orders"));
            case "POST api/v1/order/operate":
                // Whether plan_arrive_time is absent, empty or set decides which transition
                // operate applies.
                operate(order(p), p.get("plan_arrive_time"));
                return "";
            case "POST api/v1/order/orderDetail": return order(p);
            case "POST api/v1/order/route": return routeOf(order(p));
            case "POST api/v1/order/getSpeed": return speed(track(order(p)));
            case "POST api/v1/User/getEleAgreement": return state.get("agreement");
            case "POST api/v1/user/message":
                // page and pageSize are required and must be integers, or the reply has code 400.
                return messages(Integer.parseInt(req(p, "page")), Integer.parseInt(req(p, "pageSize")));
            case "POST api/v1/user/readmessage":
                find("messages", "id", req(p, "id"), "消息不存在").addProperty("is_read", "1");
                return "";
            case "GET api/v1/user/getBasic": return state.get("profile");
            case "POST api/v1/communal/imagesUpload": return upload();
            case "POST api/v1/user/changeHead":
                state.getAsJsonObject("profile").addProperty("avatar", req(p, "avatar"));
                return "";
            case "POST api/v1/user/getCar": return state.get("car");
            case "POST api/v1/order/count": return count();
            case "POST api/v1/user/leaveMessage":
                String content = req(p, "content");
                if (content.trim().isEmpty()) throw new Bad(400, "反馈内容不能为空");
                state.getAsJsonArray("feedback").add(content);
                return "";
            case "POST api/v1/user/aboutUs": return state.get("about");
            case "POST api/v1/login/logout": return "";
            default: throw new Bad(404, "接口不存在");
        }
    }

    /**
     * An absent parameter gives code 400 naming it. An empty string counts as present and passes.
     */
    private static String req(Map<String, String> p, String name) {
        String value = p.get(name);
        if (value == null) throw new Bad(400, "缺少参数：" + name);
        return value;
    }

    private JsonObject order(Map<String, String> p) {
        return find("orders", "order_id", req(p, "order_id"), "订单不存在");
    }

    /**
     * Scans the array linearly and returns the first element whose key, read as a string, equals
     * id. A stored numeric 5 matches "5".
     */
    private JsonObject find(String list, String key, String id, String missing) {
        for (JsonElement e : state.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Bad(400, missing);
    }

    /**
     * A missing key or a JSON null reads as "", so callers can compare or parse without null
     * checks.
     */
    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray track(JsonObject order) {
        // An order without "track" yields an empty array: routeOf then returns no points and speed
        // returns "0.0".
        return order.has("track") ? order.getAsJsonArray("track") : new JsonArray();
    }

    /**
     * Applies one of three transitions. With no plan, it confirms arrival: status 2 with is_select
     * set and not "0" becomes 3. An empty plan signs the contract: need_confirm "1" becomes "0",
     * with status 1. A non-empty plan accepts the order: it needs need_confirm not "1" and status
     * not 2 or 3, then sets status 2 and stores the plan. For example, a new order needing
     * confirmation goes "" → "x" → no plan, ending at 3 if is_select is "1".
     */
    private static void operate(JsonObject o, String plan) {
        int status = o.get("status").getAsInt();
        String select = text(o, "is_select");
        boolean needConfirm = text(o, "need_confirm").equals("1");
        if (plan == null) {
            if (status != 2 || select.isEmpty() || select.equals("0")) {
                throw new Bad(400, "当前订单暂不能确认到达");
            }
            setStatus(o, 3, "已完成", "");
        } else if (plan.isEmpty()) {
            if (!needConfirm) throw new Bad(400, "该订单无需签订合同");
            setStatus(o, 1, "新订单", "确认到达/已卸货");
            o.addProperty("need_confirm", "0");
        } else {
            if (needConfirm) throw new Bad(400, "请先签订合同");
            if (status == 2 || status == 3) throw new Bad(400, "该订单已接单");
            setStatus(o, 2, "运输中", "确认到达/已卸货");
            o.addProperty("plan_arrive_time", plan);
        }
    }

    private static void setStatus(JsonObject o, int status, String title, String checkButton) {
        o.addProperty("status", status);
        o.addProperty("title", title);
        o.addProperty("check_button", checkButton);
    }

    private JsonObject routeOf(JsonObject order) {
        JsonArray points = new JsonArray();
        for (JsonElement e : track(order)) {
            JsonObject point = e.getAsJsonObject();
            points.add(object("lat", point.get("lat"), "lng", point.get("lng")));
        }
        // Values come from the profile's "username" and the car's "acr_number" as stored. A
        // missing key becomes a JSON null in the reply.
        return object("driver_name", state.getAsJsonObject("profile").get("username"),
                "car_number", state.getAsJsonObject("car").get("acr_number"),
                "company", text(order, "company"),
                "start_address", text(order, "load_place"),
                "end_address", text(order, "unload_place"),
                "points", points);
    }

    /** km/h from the last two track points: great-circle distance over the time between them. */
    private static JsonObject speed(JsonArray t) {
        int n = t.size();
        // With no points, last is empty, so location and time are "" and speed is "0.0". With one
        // point, the speed stays 0.
        JsonObject last = n > 0 ? t.get(n - 1).getAsJsonObject() : new JsonObject();
        double kmh = 0;
        if (n >= 2) {
            JsonObject a = t.get(n - 2).getAsJsonObject();
            double lat1 = Math.toRadians(a.get("lat").getAsDouble());
            double lat2 = Math.toRadians(last.get("lat").getAsDouble());
            double dLng = Math.toRadians(last.get("lng").getAsDouble() - a.get("lng").getAsDouble());
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            double hours = Duration.between(LocalDateTime.parse(text(a, "time"), TIME),
                    LocalDateTime.parse(text(last, "time"), TIME)).getSeconds() / 3600.0;
            // getSeconds truncates to whole seconds. Equal or reversed times give hours ≤ 0 and
            // leave the speed at 0, avoiding a division by zero.
            if (hours > 0) kmh = 2 * 6371.0 * Math.asin(Math.sqrt(h)) / hours;
        }
        // Locale.US forces a '.' decimal separator whatever the default locale is.
        return object("speed", String.format(Locale.US, "%.1f", kmh),
                "location", text(last, "address"), "time", text(last, "time"));
    }

    /**
     * Pages start at 1 and take the slice [(page-1)*size, min(page*size, total)). With 25 messages
     * and size 10, page 3 returns indices 20–24, and page 4 returns an empty list.
     */
    private JsonObject messages(int page, int size) {
        if (page < 1 || size < 1) throw new Bad(400, "分页参数错误");
        JsonArray all = state.getAsJsonArray("messages"), list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, all.size()); i++) {
            list.add(all.get(i));
        }
        return object("message_list", list);
    }

    /**
     * new_count is everything that is neither status 2 nor 3, so any other status value is counted
     * as new.
     */
    private JsonObject count() {
        JsonArray orders = state.getAsJsonArray("orders");
        int transit = 0, finish = 0;
        for (JsonElement e : orders) {
            int status = e.getAsJsonObject().get("status").getAsInt();
            if (status == 2) transit++;
            else if (status == 3) finish++;
        }
        return object("all_count", orders.size(), "new_count", orders.size() - transit - finish,
                "transit_count", transit, "finish_count", finish);
    }

    private JsonObject upload() {
        if (images.isEmpty()) throw new Bad(400, "请选择要上传的图片");
        JsonArray urls = new JsonArray();
        for (Map.Entry<String, byte[]> image : images) {
            String file = image.getKey();
            // The running count prefix keeps equal file names apart: two "a.jpg" uploads become
            // "1_a.jpg" and "2_a.jpg". Any client path before the last '/' is dropped.
            String name = (uploads.size() + 1) + "_" + file.substring(file.lastIndexOf('/') + 1);
            uploads.put(name, image.getValue());
            state.getAsJsonArray("uploads").add(name);
            // The returned relative URL is exactly what the GET uploads/ branch of handle serves.
            urls.add("uploads/" + name);
        }
        return object("thumb_url", urls);
    }

    /** A JSON object from key, value pairs; non-JsonElement values go through Gson. */
    private static JsonObject object(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    /**
     * Each pair is split at its first '='. A key with no '=' maps to "", and a later duplicate
     * overwrites an earlier one. URLDecoder also turns '+' into a space.
     */
    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
        }
    }

    /** Parts with a filename are files (kept when named "images"), the others UTF-8 fields. */
    private void parseMultipart(byte[] body, String type, Map<String, String> fields) {
        // Takes everything after "boundary=" in the Content-Type header and strips surrounding
        // quotes.
        String boundary = type.substring(type.indexOf("boundary=") + 9).replaceAll("^\"|\"$", "");
        for (String chunk : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int end = chunk.indexOf("\r\n\r\n");
            if (!chunk.startsWith("\r\n") || end < 0) continue; // preamble or closing "--"
            String head = new String(chunk.substring(2, end).getBytes(ISO_8859_1), UTF_8);
            // Drops the blank line ending the headers and the CRLF that precedes the next
            // boundary, leaving exactly the part's bytes.
            byte[] content = chunk.substring(end + 4, chunk.length() - 2).getBytes(ISO_8859_1);
            String name = attribute(head, "name"), filename = attribute(head, "filename");
            // File parts under any name other than "images" are dropped.
            if (filename == null) fields.put(name, new String(content, UTF_8));
            else if ("images".equals(name)) images.add(Map.entry(filename, content));
        }
    }

    private static String attribute(String head, String key) {
        // Requiring ';' or a space before the key stops "name" from matching inside "filename".
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static void reply(HttpExchange ex, int http, int code, String msg, Object data) throws IOException {
        // Every JSON reply shares the shape {code, msg, data}, and data is written as null when
        // absent.
        byte[] json = GSON.toJson(object("code", code, "msg", msg, "data", data)).getBytes(UTF_8);
        send(ex, http, "application/json; charset=utf-8", json);
    }

    private static void send(HttpExchange ex, int http, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        // For sendResponseHeaders, -1 means no body, while 0 would mean chunked encoding. An empty
        // body therefore passes -1.
        ex.sendResponseHeaders(http, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
