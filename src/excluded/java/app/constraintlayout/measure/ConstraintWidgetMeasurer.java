/*
 * Runs one measurement of a ConstraintWidget through a callback and lays out a container. One
 * MeasureInfo is reused across measure calls, so each call overwrites the values left by the one
 * before. measure copies two values and the entries of U into that MeasureInfo and passes it to
 * the callback. It then copies the callback's results back onto the widget. performLayout passes
 * new values to a container and then calls X on the stored layoutContainer.
 * collectMatchConstraintWidgets rebuilds the list of children that use MATCH_CONSTRAINT on either
 * axis.
 */
package app.constraintlayout.measure;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.d_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class ConstraintWidgetMeasurer {
    /**
     * Cleared and refilled on each collectMatchConstraintWidgets call. It holds children whose
     * U[0] or U[1] is MATCH_CONSTRAINT, in the order of r0.
     */
    public final ArrayList<ConstraintWidget> matchConstraintWidgets = new ArrayList<>();

    /**
     * Shared by every measure call. A callback should read it only during its own call, because
     * the next call overwrites it.
     */
    public MeasureInfo measureInfo;

    /**
     * performLayout sets u0 and calls X on this object, which need not be the container passed to
     * performLayout.
     */
    public d_2 layoutContainer;

    public ConstraintWidgetMeasurer(d_2 layoutContainer) {
        this.layoutContainer = layoutContainer;
        this.measureInfo = new MeasureInfo();
    }

    /**
     * Carries data both ways in one measure call. The behaviours, baseline, left and measureCount
     * go in. horizontalDimension, verticalDimension, hasBaseline, baselineValue and needsLayout
     * come back.
     */
    public static final class MeasureInfo {

        public ConstraintWidget.DimensionBehaviour horizontalBehavior;
        public int horizontalDimension;
        public int measureCount;
        public boolean needsLayout;

        public ConstraintWidget.DimensionBehaviour verticalBehavior;
        public int verticalDimension;
        public int baseline;
        public int baselineValue;
        public int left;
        public boolean hasBaseline;
    }

    /**
     * Has no methods. measure casts its argument to ConstraintLayout.b_2, so callers must pass an
     * instance of that class.
     */
    public interface MeasurerCallback {}

    /**
     * Returns needsLayout as the callback leaves it. The flag starts false on each call, so the
     * result is true only if the callback sets it.
     */
    public final boolean measure(MeasurerCallback measurer, ConstraintWidget constraintWidget, int measureCount) {
        ConstraintWidget.DimensionBehaviour fixed = ConstraintWidget.DimensionBehaviour.FIXED;
        MeasureInfo info = this.measureInfo;
        ConstraintWidget.DimensionBehaviour[] behaviours = constraintWidget.U;
        info.horizontalBehavior = behaviours[0];
        info.verticalBehavior = behaviours[1];
        info.baseline = constraintWidget.u();
        info.left = constraintWidget.n();
        // Cleared before the callback so a true value from an earlier call cannot carry into this
        // result.
        info.needsLayout = false;
        info.measureCount = measureCount;
        ConstraintWidget.DimensionBehaviour horizontalBehavior = info.horizontalBehavior;
        ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean isHorizontalMatch = horizontalBehavior == matchConstraint;
        boolean isVerticalMatch = info.verticalBehavior == matchConstraint;
        // Both ratio checks use the same Y and differ only in which axis is MATCH_CONSTRAINT. For
        // example, horizontal MATCH_CONSTRAINT with Y = 1.5 and t[0] == 4 makes the callback see
        // FIXED horizontally. Only the MeasureInfo copy changes, and U keeps MATCH_CONSTRAINT.
        boolean horizontalUsesRatio = isHorizontalMatch && constraintWidget.Y > 0.0f;
        boolean verticalUsesRatio = isVerticalMatch && constraintWidget.Y > 0.0f;
        // A ratio-driven dimension in mode 4 is measured as fixed
        if (horizontalUsesRatio && constraintWidget.t[0] == 4) {
            info.horizontalBehavior = fixed;
        }
        if (verticalUsesRatio && constraintWidget.t[1] == 4) {
            info.verticalBehavior = fixed;
        }
        ((ConstraintLayout.b_2) measurer).b(constraintWidget, info);
        // The callback fills info in place. These four writes copy its horizontalDimension,
        // verticalDimension, hasBaseline and baselineValue onto the widget.
        constraintWidget.U(info.horizontalDimension);
        constraintWidget.P(info.verticalDimension);
        constraintWidget.E = info.hasBaseline;
        constraintWidget.M(info.baselineValue);
        // Reset so the shared MeasureInfo does not carry this call's count to a later reader.
        info.measureCount = 0;
        return info.needsLayout;
    }

    /**
     * flags is stored on layoutContainer, not on the constraintWidgetContainer argument, just
     * before X runs.
     */
    public final void performLayout(d_2 constraintWidgetContainer, int flags, int horizontalDimension, int verticalDimension) {
        // d0 and e0 are read before S and R are called with 0, so they can be passed back to S and
        // R after U and P run.
        int savedHorizontal = constraintWidgetContainer.d0;
        int savedVertical = constraintWidgetContainer.e0;
        constraintWidgetContainer.S(0);
        constraintWidgetContainer.R(0);
        constraintWidgetContainer.U(horizontalDimension);
        constraintWidgetContainer.P(verticalDimension);
        // Calls S and R again with the values saved above, after U and P have received the new
        // values.
        constraintWidgetContainer.S(savedHorizontal);
        constraintWidgetContainer.R(savedVertical);
        this.layoutContainer.u0 = flags;
        this.layoutContainer.X();
    }

    /**
     * Clears the list first, so a container with no children in r0 leaves it empty.
     */
    public final void collectMatchConstraintWidgets(d_2 constraintWidgetContainer) {
        this.matchConstraintWidgets.clear();
        int size = constraintWidgetContainer.r0.size();
        for (int index = 0; index < size; index++) {
            ConstraintWidget constraintWidget = constraintWidgetContainer.r0.get(index);
            ConstraintWidget.DimensionBehaviour behaviour = constraintWidget.U[0];
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            if (behaviour == matchConstraint || constraintWidget.U[1] == matchConstraint) {
                this.matchConstraintWidgets.add(constraintWidget);
            }
        }
        // Called after the scan even when no child matched.
        constraintWidgetContainer.f0();
    }
}
