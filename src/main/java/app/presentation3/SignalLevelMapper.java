/*
 * Turns a numeric input into a quality band: 0 through 2 is poor, above 2 through 4 fair, and any
 * other value excellent. So 2.0 is poor, 3.5 fair and 4.5 excellent.
 */
package app.presentation3;

import app.common.mapper2.UiMapper;

import app.monitoring.summary.QualityScore;

public final class SignalLevelMapper extends UiMapper {
    @Override
    public final Object mapInput(Object input) {
        // Throws ClassCastException if the input is not a Number.
        float value = ((Number) input).floatValue();
        boolean poor = 0.0f <= value && value <= 2.0f;
        return poor ? QualityScore.QualityScorePoor.INSTANCE :
                (2.0f <= value && value <= 4.0f) ? QualityScore.QualityScoreFair.INSTANCE :
                QualityScore.QualityScoreExcellent.INSTANCE;
    }
}
