package com.zxy.tiny.callback;

import android.graphics.Bitmap;

/**
 * Stand-in for Tiny's FileWithBitmapCallback (com.zxy.tiny.callback), which no registry serves:
 * the result of compressing an image to a file, delivered on the main thread.
 */
public interface FileWithBitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t);
}
