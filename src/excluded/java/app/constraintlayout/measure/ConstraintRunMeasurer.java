/*
 * Hands the given WidgetRun to its superclass constructor and adds no state or behaviour of its
 * own.
 */
package app.constraintlayout.measure;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class ConstraintRunMeasurer extends androidx.constraintlayout.core.widgets.analyzer.a_2 {
    public ConstraintRunMeasurer(WidgetRun widgetRun) {
        super(widgetRun);
    }
}
