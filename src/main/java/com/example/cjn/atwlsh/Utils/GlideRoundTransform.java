/*
 * Rounds the corners of an image for Glide. transform paints the source through a clamped shader
 * into a same-size pooled ARGB bitmap, as a single rounded rectangle, so the corners outside it
 * stay transparent. equals, hashCode and the disk cache key depend only on the radius, so Glide
 * counts instances with equal radii as the same transformation in both caches.
 */
package com.example.cjn.atwlsh.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation rounding the image's corners by the given radius in dp (used after
 * CenterCrop).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.example.cjn.atwlsh.Utils.GlideRoundTransform";

    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        // The radius is in pixels, from the system density; the context is not used. Example:
        // density 3 and dp 8 give 24.0 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output has the source's size, not outWidth by outHeight.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        // Alpha lets the corners outside the rounded rectangle stay see-through.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Scaling by 1000 keeps fractions of a pixel in the hash: 24.0 adds 24000 to the hash of
        // ID.
        return ID.hashCode() + (int) (radius * 1000);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is ID followed by the radius, for example ID plus "24.0".
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
