/*
 * Picasso transformation that crops a bitmap to a square and masks it to a circle, optionally
 * drawing a stroked ring. A gray oval is drawn first and the image is then composited only over
 * it, so the corners stay transparent.
 */
package app.profile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Transforms a bitmap to look like a circular image.
 */
public class CircleTransform implements Transformation {

    public Paint imagePaint;
    public Paint maskPaint;
    public boolean showBorder;
    public Paint borderPaint;
    public float borderWidth;

    public CircleTransform() {

        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        imagePaint.setColor(0xFF888888);
        // SRC_IN keeps image pixels only where the destination already has alpha, which is the
        // oval drawn with maskPaint.
        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(0xFF888888);

        showBorder = false;
        borderWidth = 5;
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(0xFFEA6C43);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // The side of the square; for 200x300 the output is 200x200.
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap circle = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        // Takes the top-left side-by-side region, so a 200x300 source keeps rows 0 to 199 rather
        // than a centered crop.
        Rect sourceRect = new Rect(0, 0, side, side);
        RectF destRect = new RectF(sourceRect);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawOval(destRect, maskPaint);
        canvas.drawBitmap(source, sourceRect, destRect, imagePaint);
        if (showBorder) {
            // The radius is inset by half the stroke so the ring stays inside the bitmap: side 200
            // and width 5 give radius 97.5.
            canvas.drawCircle(side / 2, side / 2, side / 2 - borderWidth / 2, borderPaint);
        }
        // Picasso requires the input bitmap to be recycled when a different bitmap is returned.
        if (circle != source) {
            source.recycle();
        }
        return circle;
    }

    @Override public String key() { return "circle()"; }
}
