package com.ixvera.logistics.http;

import java.io.IOException;

import okhttp3.Call;

/**
 * Answer of one request, always called on the main thread: onSuccess with the envelope's data,
 * onError with the server's code and message, onFailure when the server could not be reached.
 */
public abstract class BaseCallBack<T> {
    public abstract void onSuccess(T data, String msg);

    public abstract void onError(int code, String msg);

    public abstract void onFailure(Call call, IOException e);
}
