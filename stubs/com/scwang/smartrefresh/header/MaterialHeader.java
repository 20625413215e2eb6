package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.0's MaterialHeader (com.scwang.smartrefresh.header), which no
 * registry serves: the refresh header SmartRefreshLayout shows at its top while refreshing, a
 * round progress mark on a white disc, optionally over a curved (bezier) wave.
 */
public class MaterialHeader extends View {
    private boolean showBezierWave;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private final RectF arc = new RectF();

    public MaterialHeader(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        showBezierWave = show;
        invalidate();
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (64 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (showBezierWave) {
            wave.reset();
            wave.moveTo(0, 0);
            wave.lineTo(w, 0);
            wave.lineTo(w, h / 3f);
            wave.quadTo(w / 2f, h * 1.1f, 0, h / 3f);
            wave.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#FFEBD5"));
            canvas.drawPath(wave, paint);
        }
        float cx = w / 2f;
        float cy = h / 2f;
        float r = 18 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.parseColor("#FA9000"));
        float ar = r * 0.55f;
        arc.set(cx - ar, cy - ar, cx + ar, cy + ar);
        // The mark's start angle follows the clock, so each redraw shows it turned a little.
        float start = (SystemClock.uptimeMillis() / 3) % 360;
        canvas.drawArc(arc, start, 270, false, paint);
    }
}
