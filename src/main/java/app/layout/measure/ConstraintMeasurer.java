/*
 * Drives measurement for a container of widgets. measure fills one shared MeasureResult with a
 * widget's two behaviours and current size, passes it to the measurer, and copies the measured
 * width, height and baseline back onto the widget. layout passes width and height to X and S on a
 * container with its d0 and e0 values zeroed, restores them, then sets y0 and calls a0 on the
 * stored container. collectMatchConstraints rebuilds the list of children that are
 * MATCH_CONSTRAINT on either axis, then calls j0.
 */
package app.layout.measure;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import y.e_2;
import y.f_2;

public final class ConstraintMeasurer {
    public f_2 container;
    /**
     * Rebuilt on each collectMatchConstraints call and holds only widgets that are
     * MATCH_CONSTRAINT on at least one axis.
     */
    public final ArrayList<e_2> matchConstraintWidgets;
    /**
     * One instance is reused by every measure call, so its values hold only until the next call;
     * overlapping calls would overwrite each other.
     */
    public MeasureResult measureResult;

    /**
     * Carries behaviours, size and measureType to the measurer; measure then reads measuredWidth,
     * measuredHeight, baseline, hasBaseline and measured back.
     */
    public static final class MeasureResult {
        public boolean hasBaseline;
        public e_2.a_2 horizontalBehavior;
        public boolean measured;
        public int measureType;
        public int measuredWidth;
        public e_2.a_2 verticalBehavior;
        public int width;
        public int height;
        public int measuredHeight;
        public int baseline;
    }

    /**
     * Empty marker type: measure casts it to ConstraintLayout.a_2, so any other implementation
     * throws ClassCastException.
     */
    public interface Measurer {
    }

    public ConstraintMeasurer(f_2 container) {
        this.matchConstraintWidgets = new ArrayList<>();
        this.measureResult = new MeasureResult();
        this.container = container;
    }

    public final boolean measure(Measurer measurer, e_2 widget, int measureType) {
        e_2.a_2 fixed = e_2.a_2.FIXED;

        MeasureResult result = measureResult;
        // Index 0 of U fills the horizontal behaviour and index 1 the vertical one.
        e_2.a_2 horizontal = widget.U[0];
        result.horizontalBehavior = horizontal;
        result.verticalBehavior = widget.U[1];
        result.width = widget.x();
        measureResult.height = widget.q();
        MeasureResult current = measureResult;
        // measured is reset on each call, so a true left from the previous widget is not returned
        // unless the measurer sets it again.
        current.measured = false;
        current.measureType = measureType;
        e_2.a_2 matchConstraint = e_2.a_2.MATCH_CONSTRAINT;
        boolean horizontalMatch = current.horizontalBehavior == matchConstraint;
        boolean verticalMatch = current.verticalBehavior == matchConstraint;
        boolean horizontalRatio = horizontalMatch && widget.Y > 0.0f;
        boolean verticalRatio = verticalMatch && widget.Y > 0.0f;
        // a match-constraint side with a positive Y and mode 4 is measured as fixed
        if (horizontalRatio) {
            if (widget.t[0] == 4) {
                current.horizontalBehavior = fixed;
            }
        }
        // Example: a vertical MATCH_CONSTRAINT with Y = 1.5 and t[1] == 4 reaches the measurer as
        // FIXED; with Y = 0 or t[1] == 2 it stays MATCH_CONSTRAINT. Only the result changes, and
        // widget.U keeps its values.
        if (verticalRatio && widget.t[1] == 4) {
            current.verticalBehavior = fixed;
        }

        ((ConstraintLayout.a_2) measurer).b(widget, current);
        // Results are copied back right after the measurer returns and before measureType is
        // cleared, so the widget gets this call's values.
        widget.X(measureResult.measuredWidth);
        widget.S(measureResult.measuredHeight);
        MeasureResult outcome = this.measureResult;
        widget.E = outcome.hasBaseline;
        widget.P(outcome.baseline);
        // measureType goes back to 0 after every call, while measured is returned unchanged from
        // the shared result.
        measureResult.measureType = 0;

        return measureResult.measured;
    }

    public final void layout(f_2 layoutContainer, int level, int width, int height) {
        // d0 and e0 are saved, set to 0 around the X and S calls, then restored, so the container
        // keeps its original values.
        int previousMinWidth = layoutContainer.d0;
        int previousMinHeight = layoutContainer.e0;
        layoutContainer.V(0);
        layoutContainer.U(0);
        int targetWidth = width + 0;
        layoutContainer.X(targetWidth);
        layoutContainer.S(height + 0);
        layoutContainer.V(previousMinWidth);
        layoutContainer.U(previousMinHeight);

        // y0 and a0 act on the container field, not on the layoutContainer argument; the two
        // objects need not be the same.
        container.y0 = level;
        container.a0();
    }

    public final void collectMatchConstraints(f_2 layoutContainer) {
        // Clearing first keeps only the current children in the list, so repeated calls never pile
        // up duplicates.
        matchConstraintWidgets.clear();
        int size = layoutContainer.v0.size();
        for (int index = 0; index < size; index++) {
            e_2 widget = layoutContainer.v0.get(index);
            e_2.a_2[] behaviors = widget.U;
            e_2.a_2 horizontal = behaviors[0];
            e_2.a_2 matchConstraint = e_2.a_2.MATCH_CONSTRAINT;
            if (horizontal == matchConstraint || behaviors[1] == matchConstraint) {
                matchConstraintWidgets.add(widget);
            }
        }
        // j0 runs on the container after the scan, whether or not any widget was collected.
        layoutContainer.j0();
    }
}
