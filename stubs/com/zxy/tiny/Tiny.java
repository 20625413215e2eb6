package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileWithBitmapCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for Tiny (com.zxy.tiny), the image compressor, which no registry serves. For
 * Tiny.getInstance().source(path or Uri).asFile().withOptions(options).compress(callback) it reads
 * the image on a worker thread, decodes it scaled down so its longer side is at most
 * options.maxSize pixels, writes it as a JPEG of options.quality into the app's cache dir
 * (cache/tiny/) and calls back on the main thread with the bitmap and the new file's path.
 * init(Application) must run first (the cache dir and content resolver come from it).
 */
public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "tiny-compress");
            t.setDaemon(true);
            return t;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Application application;

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        application = app;
    }

    public Source source(String path) {
        return new Source(path, null);
    }

    public Source source(Uri uri) {
        return new Source(null, uri);
    }

    /** How a file is compressed. */
    public static class FileCompressOptions {
        /** JPEG quality, 0-100. */
        public int quality = 76;
        /** Longest side of the result in pixels. */
        public int maxSize = 1280;
    }

    /** An image to compress, named by a file path or a Uri. */
    public class Source {
        private final String path;
        private final Uri uri;

        Source(String path, Uri uri) {
            this.path = path;
            this.uri = uri;
        }

        public FileCompressRequest asFile() {
            return new FileCompressRequest(this);
        }

        byte[] read() throws IOException {
            InputStream in = path != null ? new FileInputStream(path)
                    : application.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return out.toByteArray();
            } finally {
                in.close();
            }
        }
    }

    /** Compression of a source into a JPEG file. */
    public class FileCompressRequest {
        private final Source source;
        private FileCompressOptions options;

        FileCompressRequest(Source source) {
            this.source = source;
        }

        public FileCompressRequest withOptions(FileCompressOptions compressOptions) {
            options = compressOptions;
            return this;
        }

        public void compress(final FileWithBitmapCallback callback) {
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    String outfile = null;
                    Throwable error = null;
                    try {
                        bitmap = decodeScaled(source.read(), options.maxSize);
                        File dir = new File(application.getCacheDir(), "tiny");
                        if (!dir.exists() && !dir.mkdirs()) {
                            throw new IOException("cannot create " + dir);
                        }
                        File file = new File(dir, "tiny_" + System.currentTimeMillis() + ".jpg");
                        FileOutputStream out = new FileOutputStream(file);
                        try {
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, out)) {
                                throw new IOException("JPEG encoding failed");
                            }
                        } finally {
                            out.close();
                        }
                        outfile = file.getAbsolutePath();
                    } catch (Throwable t) {
                        error = t;
                    }
                    final boolean ok = error == null;
                    final Bitmap resultBitmap = bitmap;
                    final String resultFile = outfile;
                    final Throwable resultError = error;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.callback(ok, resultBitmap, resultFile, resultError);
                        }
                    });
                }
            });
        }
    }

    /** Decodes the image, halving while it is over twice maxSize, then scaling to fit maxSize. */
    static Bitmap decodeScaled(byte[] data, int maxSize) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image");
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (opts.inSampleSize * 2) >= maxSize) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > maxSize) {
            float scale = (float) maxSize / longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }
}
