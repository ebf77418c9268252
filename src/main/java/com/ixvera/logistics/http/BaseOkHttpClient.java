/*
 * Wraps one prepared OkHttp request; a Builder assembles it as a GET with query parameters, a
 * url-encoded POST, or a multipart POST with files. enqueue runs it off the main thread, reads the
 * answer as a JSON object and posts the outcome to the main thread, where the shared loading
 * dialog is closed before one BaseCallBack method runs.
 */
package com.ixvera.logistics.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.ixvera.commoncore.utils.StyledDialogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request to the API. Every answer is {"code", "msg", "data"}: code 200 reaches onSuccess with
 * data as its JSON text (a string as itself), any other code onError. The answer or the failure
 * closes the loading dialog.
 */
public class BaseOkHttpClient {
    /**
     * Only this envelope code counts as success; any other code goes to onError whatever the HTTP
     * status was.
     */
    private static final int CODE_SUCCESS = 200;
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * OkHttp calls back on its own worker threads, so results are posted here to touch the dialog
     * and the UI on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request mRequest;

    private BaseOkHttpClient(Request request) {
        mRequest = request;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void enqueue(Context context, BaseCallBack<String> callBack) {
        CLIENT.newCall(mRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> {
                    StyledDialogUtils.getInstance().dismissLoading();
                    callBack.onFailure(call, e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonObject envelope;
                try {
                    // Any HTTP status is read the same way: malformed text throws
                    // JsonParseException and a body that is not an object makes getAsJsonObject
                    // throw IllegalStateException; both become onFailure carrying the status, e.g.
                    // an HTML page with status 502 gives "HTTP 502: not an API answer".
                    envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
                } catch (JsonParseException | IllegalStateException e) {
                    onFailure(call, new IOException("HTTP " + response.code() + ": not an API answer", e));
                    return;
                } finally {
                    // finally closes the response on both paths, after the body has been read into
                    // a string.
                    response.close();
                }
                int code = envelope.get("code").getAsInt();
                String msg = envelope.has("msg") ? envelope.get("msg").getAsString() : "";
                JsonElement data = envelope.get("data");
                // data becomes text for the callback: absent or JSON null gives "", a primitive
                // gives its own text (the string abc as abc, without quotes), and an object or
                // array gives its JSON, e.g. {"order_list":[]}.
                String text = data == null || data.isJsonNull() ? ""
                        : data.isJsonPrimitive() ? data.getAsString() : data.toString();
                MAIN.post(() -> {
                    StyledDialogUtils.getInstance().dismissLoading();
                    if (code == CODE_SUCCESS) {
                        callBack.onSuccess(text, msg);
                    } else {
                        callBack.onError(code, msg);
                    }
                });
            }
        });
    }

    /**
     * Collects the address, method, params and files; POST is the default since mGet starts false.
     * Params keep insertion order, and a repeated key keeps its first position with its last
     * value.
     */
    public static class Builder {
        private String mUrl;
        private boolean mGet;
        private boolean mForm;
        private final Map<String, String> mParams = new LinkedHashMap<>();
        private final List<MultipartBody.Part> mFiles = new ArrayList<>();

        public Builder url(String url) {
            mUrl = url;
            return this;
        }

        public Builder addParam(String key, String value) {
            mParams.put(key, value);
            return this;
        }

        // a file makes the body multipart/form-data
        public Builder addFile(String field, String fileName, File file) {
            mFiles.add(MultipartBody.Part.createFormData(field, fileName,
                    RequestBody.create(MediaType.parse("application/octet-stream"), file)));
            return this;
        }

        // url-encoded params, as a POST without files sends anyway
        public Builder form() {
            mForm = true;
            return this;
        }

        public Builder post() {
            mGet = false;
            return this;
        }

        public Builder get() {
            mGet = true;
            return this;
        }

        public BaseOkHttpClient build() {
            Request.Builder request = new Request.Builder();
            if (mGet) {
                // HttpUrl.get throws on an address it cannot parse; for GET, files and form are
                // ignored and params become query parameters in insertion order.
                HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
                mParams.forEach(url::addQueryParameter);
                return new BaseOkHttpClient(request.url(url.build()).get().build());
            }
            RequestBody body;
            // form() takes precedence over files: with it set the body is url-encoded and any
            // added files are not sent.
            if (mFiles.isEmpty() || mForm) {
                FormBody.Builder form = new FormBody.Builder();
                mParams.forEach(form::add);
                body = form.build();
            } else {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                mParams.forEach(multipart::addFormDataPart);
                mFiles.forEach(multipart::addPart);
                body = multipart.build();
            }
            return new BaseOkHttpClient(request.url(mUrl).post(body).build());
        }
    }
}
