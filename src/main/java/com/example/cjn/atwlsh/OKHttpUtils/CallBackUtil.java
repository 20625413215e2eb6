package com.example.cjn.atwlsh.OKHttpUtils;

import android.os.Handler;
import android.os.Looper;

import com.example.cjn.atwlsh.Utils.LogE;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The answer to an OkhttpUtil request, delivered on the main thread: onFailure when the server
 * could not be reached (or sent no readable reply), onResponse(body) when the reply's "code" is
 * "200", Errordata(body) for any other code (the body then holds code and msg, see ErrorBean).
 */
public abstract class CallBackUtil {

    static final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public abstract void onFailure(Call call, Exception e);

    public abstract void onResponse(String response);

    public abstract void Errordata(String errorData);

    /**
     * Called on OkHttp's thread when the request failed to reach the server.
     */
    void onError(final Call call, final Exception e) {
        LogE.LogE("请求失败: " + call.request().url() + " " + e);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(call, e);
            }
        });
    }

    /**
     * Called on OkHttp's thread with the server's reply; reads the body and its code there, then
     * hands the body to onResponse or Errordata on the main thread.
     */
    void onSeccess(final Call call, Response response) {
        final String body;
        String code;
        String msg;
        try {
            body = response.body() != null ? response.body().string() : "";
            JsonObject json = new JsonParser().parse(body).getAsJsonObject();
            code = json.has("code") && !json.get("code").isJsonNull() ? json.get("code").getAsString() : "";
            msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
        } catch (Exception e) {
            // A reply that is not a JSON object cannot be read by any screen.
            onError(call, e);
            return;
        } finally {
            response.close();
        }
        int intCode = -1;
        try {
            intCode = Integer.parseInt(code);
        } catch (NumberFormatException ignored) {
        }
        if (intCode == 200) {
            ErrorCode.ErrorToast(intCode, msg);
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onResponse(body);
                }
            });
        } else {
            LogE.LogE("请求错误: " + call.request().url() + " " + body);
            // The generic server codes ErrorCode knows are reported there; the app's own codes
            // (9999, 8002, ...) are left to each screen's Errordata.
            if (intCode == 300 || intCode == 400 || intCode == 500 || intCode == 600) {
                final int c = intCode;
                final String m = msg;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ErrorCode.ErrorToast(c, m);
                    }
                });
            }
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Errordata(body);
                }
            });
        }
    }

    /**
     * The callback every screen uses: the reply as a String.
     */
    public abstract static class CallBackString extends CallBackUtil {
    }
}
