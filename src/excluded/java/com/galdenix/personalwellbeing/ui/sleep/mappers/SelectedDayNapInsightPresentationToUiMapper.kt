/*
 * Turns one day's nap insight into the same ui model used for fitness activities. It uses a fixed
 * nap title, converts the duration to milliseconds and builds an oxygen label from two values.
 */
package com.galdenix.personalwellbeing.ui.sleep.mappers

import android.content.res.Resources
import com.plumewifi.plume.R
import uimodels.FitnessActivityUiModel
import naps.SelectedDayNapInsightPresentation
import mappers.PresentationToUiModelMapper

/**
 * Naps insight presentation to ui - converts a naps insight to its ui model representation.
 */
class SelectedDayNapInsightPresentationToUiMapper(
    private val resources: Resources
) : PresentationToUiModelMapper<SelectedDayNapInsightPresentation, FitnessActivityUiModel>() {

    private val oxygenLevelPercentLabel: String by lazy {
        resources.getString(R.string.personal_wellbeing_naps_oxygen_unit)
    }

    override fun map(input: SelectedDayNapInsightPresentation): FitnessActivityUiModel {
        // The 60000L literal makes the product a Long, so 45 minutes gives 2,700,000 ms without
        // Int overflow on large values. The oxygen pattern receives max before min.
        return FitnessActivityUiModel(
            resources.getString(R.string.personal_wellbeing_naps),
            // Nap duration is given in minutes
            input.durationMinutes * 60000L,
            input.minValue,
            input.maxValue,
            String.format(oxygenLevelPercentLabel, input.oxygenLevelMax, input.oxygenLevelMin),
            input.startTimeMillis,
            input.endTimeMillis
        )
    }
}
