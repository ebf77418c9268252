/*
 * Stand-in for the app's API server (http://freight-service.example/), which cannot be had. State lives in memory,
 * loaded from stubs/server/data.json. The app reaches it through http.proxyHost/http.proxyPort, so requests
 * arrive with absolute-form URIs and are routed on the path only.
 */
package com.ixvera.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final JsonPrimitive EMPTY = new JsonPrimitive("");

    private final HttpServer server;
    private final JsonObject state;
    private final Map<String, byte[]> uploads = new HashMap<>();

    private ApiServer(HttpServer server, JsonObject state) {
        this.server = server;
        this.state = state;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        ApiServer s = start(port, data);
        System.out.println("ApiServer listening on http://127.0.0.1:" + s.port() + "/ (data: " + data + ")");
    }

    public static ApiServer start(int port, Path dataFile) throws IOException {
        JsonObject state = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        state.add("uploads", new JsonArray());
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ApiServer s = new ApiServer(http, state);
        http.createContext("/", s::handle);
        http.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The live state: orders, messages, profile, car, agreement, about, feedback, uploads (names). */
    public synchronized JsonObject state() {
        return state;
    }

    /** An error answer: code and message go into the envelope. */
    private static class Bad extends RuntimeException {
        final int code;

        Bad(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
        try {
            if (method.equals("GET") && path.startsWith("uploads/")) {
                String name = path.substring(8), type = URLConnection.guessContentTypeFromName(name);
                byte[] bytes = uploads.get(name);
                if (bytes == null) sendJson(ex, 404, 404, "文件不存在");
                else send(ex, 200, type != null ? type : "application/octet-stream", bytes);
                return;
            }
            Map<String, String> p = new HashMap<>();
            List<Map.Entry<String, byte[]>> images = new ArrayList<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type != null && type.startsWith("multipart/form-data")) {
                String boundary = type.substring(type.indexOf("boundary=") + 9).replaceAll("^\"|\"$", "");
                parseMultipart(body, boundary, p, images);
            } else {
                parseForm(new String(body, UTF_8), p);
            }
            JsonElement data = route(method + " " + path, p, images);
            sendJson(ex, 200, 200, path.endsWith("/operate") ? "操作成功" : "请求成功", data);
        } catch (Bad e) {
            sendJson(ex, 200, e.code, e.getMessage());
        } catch (NumberFormatException e) {
            sendJson(ex, 200, 400, "参数格式错误");
        }
    }

    private JsonElement route(String key, Map<String, String> p, List<Map.Entry<String, byte[]>> images) {
        switch (key) {
            case "POST api/v1/order/driverOrders":
                return object("order_list", orders());
            case "POST api/v1/order/operate":
                operate(order(p), p.get("plan_arrive_time"));
                return EMPTY;
            case "POST api/v1/order/orderDetail":
                return order(p);
            case "POST api/v1/order/route":
                return routeOf(order(p));
            case "POST api/v1/order/getSpeed":
                return speed(order(p));
            case "POST api/v1/User/getEleAgreement":
                return state.get("agreement");
            case "POST api/v1/user/message":
                return messages(Integer.parseInt(req(p, "page")), Integer.parseInt(req(p, "pageSize")));
            case "POST api/v1/user/readmessage":
                find("messages", "id", req(p, "id"), "消息不存在").addProperty("is_read", "1");
                return EMPTY;
            case "GET api/v1/user/getBasic":
                return state.get("profile");
            case "POST api/v1/communal/imagesUpload":
                return upload(images);
            case "POST api/v1/user/changeHead":
                state.getAsJsonObject("profile").addProperty("avatar", req(p, "avatar"));
                return EMPTY;
            case "POST api/v1/user/getCar":
                return state.get("car");
            case "POST api/v1/order/count":
                return count();
            case "POST api/v1/user/leaveMessage":
                String content = req(p, "content");
                if (content.trim().isEmpty()) throw new Bad(400, "反馈内容不能为空");
                state.getAsJsonArray("feedback").add(content);
                return EMPTY;
            case "POST api/v1/user/aboutUs":
                return state.get("about");
            case "POST api/v1/login/logout":
                return EMPTY;
            default:
                throw new Bad(404, "接口不存在");
        }
    }

    private static String req(Map<String, String> p, String name) {
        String value = p.get(name);
        if (value == null) throw new Bad(400, "缺少参数：" + name);
        return value;
    }

    private JsonArray orders() {
        return state.getAsJsonArray("orders");
    }

    private JsonObject order(Map<String, String> p) {
        return find("orders", "order_id", req(p, "order_id"), "订单不存在");
    }

    /** The element of state array `list` whose `key` equals id, else a 400 with `missing`. */
    private JsonObject find(String list, String key, String id, String missing) {
        for (JsonElement e : state.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Bad(400, missing);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray track(JsonObject order) {
        return order.has("track") ? order.getAsJsonArray("track") : new JsonArray();
    }

    private static void operate(JsonObject o, String plan) {
        int status = o.get("status").getAsInt();
        String select = text(o, "is_select");
        boolean needConfirm = text(o, "need_confirm").equals("1");
        if (plan == null) {
            if (status != 2 || select.isEmpty() || select.equals("0")) throw new Bad(400, "当前订单暂不能确认到达");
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
        JsonObject r = new JsonObject();
        r.add("driver_name", state.getAsJsonObject("profile").get("username"));
        r.add("car_number", state.getAsJsonObject("car").get("acr_number"));
        r.addProperty("company", text(order, "company"));
        r.addProperty("start_address", text(order, "load_place"));
        r.addProperty("end_address", text(order, "unload_place"));
        JsonArray points = new JsonArray();
        for (JsonElement e : track(order)) {
            JsonObject point = object("lat", e.getAsJsonObject().get("lat"));
            point.add("lng", e.getAsJsonObject().get("lng"));
            points.add(point);
        }
        r.add("points", points);
        return r;
    }

    private static JsonObject speed(JsonObject order) {
        JsonArray t = track(order);
        int n = t.size();
        double kmh = 0;
        if (n >= 2) {
            JsonObject a = t.get(n - 2).getAsJsonObject(), b = t.get(n - 1).getAsJsonObject();
            double hours = Duration.between(LocalDateTime.parse(text(a, "time"), TIME),
                    LocalDateTime.parse(text(b, "time"), TIME)).getSeconds() / 3600.0;
            if (hours > 0) kmh = haversineKm(a, b) / hours;
        }
        JsonObject last = n > 0 ? t.get(n - 1).getAsJsonObject() : new JsonObject();
        JsonObject s = new JsonObject();
        s.addProperty("speed", String.format(Locale.US, "%.1f", kmh));
        s.addProperty("location", text(last, "address"));
        s.addProperty("time", text(last, "time"));
        return s;
    }

    private static double haversineKm(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("lat").getAsDouble()), lat2 = Math.toRadians(b.get("lat").getAsDouble());
        double dLng = Math.toRadians(b.get("lng").getAsDouble() - a.get("lng").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    private JsonObject messages(int page, int size) {
        if (page < 1 || size < 1) throw new Bad(400, "分页参数错误");
        JsonArray all = state.getAsJsonArray("messages"), list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, all.size()); i++) list.add(all.get(i));
        return object("message_list", list);
    }

    private JsonObject count() {
        int all = orders().size(), transit = 0, finish = 0;
        for (JsonElement e : orders()) {
            int status = e.getAsJsonObject().get("status").getAsInt();
            if (status == 2) transit++;
            else if (status == 3) finish++;
        }
        JsonObject c = object("all_count", new JsonPrimitive(all));
        c.addProperty("new_count", all - transit - finish);
        c.addProperty("transit_count", transit);
        c.addProperty("finish_count", finish);
        return c;
    }

    /** Stores each "images" file (filename -> bytes) as uploads/<n>_<filename>. */
    private JsonObject upload(List<Map.Entry<String, byte[]>> images) {
        if (images.isEmpty()) throw new Bad(400, "请选择要上传的图片");
        JsonArray urls = new JsonArray();
        for (Map.Entry<String, byte[]> image : images) {
            String file = image.getKey();
            String name = (uploads.size() + 1) + "_" + file.substring(file.lastIndexOf('/') + 1);
            uploads.put(name, image.getValue());
            state.getAsJsonArray("uploads").add(name);
            urls.add("uploads/" + name);
        }
        return object("thumb_url", urls);
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
    }

    /** Parts with a filename are files (only those named "images" are kept), the others UTF-8 fields. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
            List<Map.Entry<String, byte[]>> images) {
        for (String chunk : new String(body, ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int end = chunk.indexOf("\r\n\r\n");
            if (!chunk.startsWith("\r\n") || end < 0) continue; // preamble or closing "--"
            String headers = new String(chunk.substring(2, end).getBytes(ISO_8859_1), UTF_8);
            byte[] content = chunk.substring(end + 4, chunk.length() - 2).getBytes(ISO_8859_1);
            String name = attribute(headers, "name"), filename = attribute(headers, "filename");
            if (filename == null) fields.put(name, new String(content, UTF_8));
            else if ("images".equals(name)) images.add(Map.entry(filename, content));
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static void sendJson(HttpExchange ex, int http, int code, String msg) throws IOException {
        sendJson(ex, http, code, msg, JsonNull.INSTANCE);
    }

    private static void sendJson(HttpExchange ex, int http, int code, String msg, JsonElement data)
            throws IOException {
        JsonObject envelope = object("code", new JsonPrimitive(code));
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        send(ex, http, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(UTF_8));
    }

    private static void send(HttpExchange ex, int http, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(http, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
