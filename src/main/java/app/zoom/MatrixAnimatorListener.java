/*
 * Animation update listener that moves and scales a ZoomageView's image away from a start matrix.
 * On each frame it resets a working matrix to the start, adds the deltas times the animated value
 * to the translation and scale entries, and sets the result on the view.
 */
package app.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.jsibbold.zoomage.ZoomageView;

public final class MatrixAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ZoomageView zoomageView;

    public final Matrix startMatrix;

    public final float translateXDelta;

    public final float translateYDelta;

    public final float scaleXDelta;

    public final float scaleYDelta;

    public final Matrix matrix;

    public final float[] values;

    public MatrixAnimatorListener(ZoomageView zoomageView, Matrix startMatrix, float translateXDelta, float translateYDelta, float scaleXDelta, float scaleYDelta) {
        this.zoomageView = zoomageView;
        this.startMatrix = startMatrix;
        this.translateXDelta = translateXDelta;
        this.translateYDelta = translateYDelta;
        this.scaleXDelta = scaleXDelta;
        this.scaleYDelta = scaleYDelta;
        // The working matrix and the 9-element value array are created once and reused on every
        // frame.
        this.matrix = new Matrix(zoomageView.getImageMatrix());
        this.values = new float[9];
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // Resetting from startMatrix on each frame keeps the result absolute rather than
        // cumulative. With an animated value of 0.5 and a translateXDelta of 100, the x
        // translation is the start value plus 50, whatever earlier frames did.
        this.matrix.set(this.startMatrix);
        this.matrix.getValues(this.values);
        float[] values = this.values;
        // Indices 2 and 5 are Matrix.MTRANS_X and MTRANS_Y, and indices 0 and 4 are MSCALE_X and
        // MSCALE_Y.
        values[2] = (this.translateXDelta * floatValue) + values[2];
        values[5] = (this.translateYDelta * floatValue) + values[5];
        values[0] = values[0] + (this.scaleXDelta * floatValue);
        values[4] = values[4] + (floatValue * this.scaleYDelta);
        this.matrix.setValues(values);
        this.zoomageView.setImageMatrix(this.matrix);
    }
}
