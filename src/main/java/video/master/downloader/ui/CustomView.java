/*
 * Fills the whole view with one solid color, then strokes up to two open corner outlines on top: a
 * rounded top-right corner and a rounded bottom-left corner, each drawn only while its flag is
 * set. The setters change the stroke color, corner radius or fill color and call invalidate so
 * that onDraw repaints with the new value.
 */
package video.master.downloader.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class CustomView extends View {
    /**
     * Each corner arc is fitted to a square of side twice this value, so the default 16 gives a 32
     * by 32 box.
     */
    public float radius;
    public final RectF bounds;
    public boolean bottomLeftRounded;
    public final Paint backgroundPaint;
    public boolean topRightRounded;
    public final Paint strokePaint;
    /**
     * onDraw copies this into strokePaint on every draw, so this field decides the stroke color,
     * not the color set on the paint here.
     */
    public int strokeColor;

    public CustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.radius = 16.0f;
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(Color.RED);
        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(10.0f);
        this.strokePaint.setColor(Color.RED);
        this.bounds = new RectF();
        this.strokeColor = Color.BLACK;
        this.topRightRounded = true;
        this.bottomLeftRounded = true;
    }

    public final void setStrokeColor(int color) {
        this.strokeColor = color;
        invalidate();
    }

    public final void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public final void setBackgroundColorOfView(int color) {
        this.backgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        Path strokePath = new Path();
        // The rectangle is reused and reset to the current size on every draw, so the fill follows
        // any resize.
        this.bounds.set((float) 0, (float) 0, (float) getWidth(), (float) getHeight());
        path.addRect(this.bounds, Path.Direction.CW);
        canvas.drawPath(path, this.backgroundPaint);
        strokePath.reset();
        this.strokePaint.setColor(this.strokeColor);
        if (this.topRightRounded) {
            strokePath.moveTo(((float) getWidth()) / 2.0f, (float) 0);
            strokePath.lineTo(((float) getWidth()) - this.radius, (float) 0);
            // The arc starts at -90 degrees (top) and sweeps 90 degrees clockwise; with width 200
            // and radius 16 it runs from (184,0) to (200,16).
            strokePath.arcTo(((float) getWidth()) - (this.radius * 2.0f), (float) 0, (float) getWidth(), this.radius * 2.0f, -90.0f, 90.0f, false);
            strokePath.lineTo((float) getWidth(), ((float) getHeight()) / 2.0f);
        }
        if (this.bottomLeftRounded) {
            // moveTo starts a separate contour, so the two corners are not joined by a line.
            strokePath.moveTo((float) 0, ((float) getHeight()) / 2.0f);
            strokePath.lineTo((float) 0, ((float) getHeight()) - this.radius);
            // The arc starts at 180 degrees (left) and sweeps -90 degrees back to the bottom edge,
            // ending at (radius, height).
            strokePath.arcTo((float) 0, ((float) getHeight()) - (this.radius * 2.0f), this.radius * 2.0f, (float) getHeight(), 180.0f, -90.0f, false);
            strokePath.lineTo(((float) getWidth()) / 2.0f, (float) getHeight());
        }
        // Both corners are stroked in one call; when both flags are false the path is empty and
        // nothing is stroked.
        canvas.drawPath(strokePath, this.strokePaint);
    }
}
