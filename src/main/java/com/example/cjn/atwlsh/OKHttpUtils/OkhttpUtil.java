package com.example.cjn.atwlsh.OKHttpUtils;

import com.example.cjn.atwlsh.App;
import com.example.cjn.atwlsh.Utils.LogE;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app's requests: a form POST of the given params (plus the stored accessToken) with
 * OkHttp; the answer goes to the CallBackUtil on the main thread.
 * When the system property "atwlsh.backend" names an address (e.g. http://127.0.0.1:8080), every
 * request goes there instead, keeping the URL's path and query; unset, URLs go as written.
 */
public class OkhttpUtil {

    public static final String BACKEND_PROPERTY = "atwlsh.backend";

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static OkHttpClient getClient() {
        return client;
    }

    /**
     * POSTs params as a form to url (see the class comment for the backend setting).
     */
    public static void okHttpPost(String url, Map<String, String> paramsMap, final CallBackUtil callBack) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : paramsMap.entrySet()) {
            form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        String token = App.settings.getString("accessToken", "");
        if (!token.equals("")) {
            form.add("accessToken", token);
        }
        Request request = new Request.Builder().url(target(url.trim())).post(form.build()).build();
        LogE.LogCs("请求: " + request.url() + " " + paramsMap);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                callBack.onSeccess(call, response);
            }
        });
    }

    /**
     * The address a request for url really goes to.
     */
    public static String target(String url) {
        String backend = System.getProperty(BACKEND_PROPERTY);
        HttpUrl original = HttpUrl.parse(url);
        HttpUrl base = backend == null || backend.trim().equals("") ? null : HttpUrl.parse(backend.trim());
        if (original == null || base == null) {
            return url;
        }
        return base.newBuilder()
                .encodedPath(original.encodedPath())
                .encodedQuery(original.encodedQuery())
                .build()
                .toString();
    }
}
