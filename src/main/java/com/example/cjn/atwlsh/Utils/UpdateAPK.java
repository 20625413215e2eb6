package com.example.cjn.atwlsh.Utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.cjn.atwlsh.OKHttpUtils.OkhttpUtil;
import com.example.cjn.atwlsh.R;
import com.example.cjn.atwlsh.View.AT_UpApk_Dialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The in-app update: downloads the new apk (showing the progress in a dialog) into the cache
 * directory, then hands it to the system installer.
 */
public class UpdateAPK {

    /** FileProvider authority declared in the manifest (paths in res/xml/file_paths.xml). */
    public static final String AUTHORITY = "com.example.cjn.atwlsh.img";

    private final Activity activity;
    private final String url;
    private AT_UpApk_Dialog dialog;
    private ProgressBar progressBar;
    private TextView percent;
    private final File apkFile;

    public UpdateAPK(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
        this.apkFile = new File(activity.getCacheDir(), "atwlsh_update.apk");
    }

    /**
     * Shows the progress dialog and starts the download.
     */
    public void showDownloadDialog() {
        View view = View.inflate(activity, R.layout.at_update_progress, null);
        progressBar = view.findViewById(R.id.at_update_progress);
        percent = view.findViewById(R.id.at_update_percent);
        dialog = new AT_UpApk_Dialog(activity);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
        download();
    }

    private void download() {
        Request request = new Request.Builder().url(OkhttpUtil.target(url.trim())).get().build();
        OkhttpUtil.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(apkFile);
                    try {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                progress((int) (done * 100 / total));
                            }
                        }
                    } finally {
                        out.close();
                        response.close();
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progress(100);
                            dialog.dismiss();
                            install();
                        }
                    });
                } catch (IOException e) {
                    failed(e);
                }
            }
        });
    }

    private void progress(final int value) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(value);
                percent.setText(value + "%");
            }
        });
    }

    private void failed(final Exception e) {
        LogE.LogE("下载失败: " + e);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                AT_Toast.AT_Toast("下载失败，请稍后重试");
            }
        });
    }

    /**
     * Opens the downloaded apk with the package installer.
     */
    private void install() {
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
