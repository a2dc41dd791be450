/*
 * Turns one day's fitness activity presentation into the ui model used for its card. The activity
 * type goes through the injected type mapper and the oxygen level is formatted into a resource
 * label. The duration, min and max values and times pass through unchanged.
 */
package com.galdenix.personalwellbeing.ui.sleep.mappers

import android.content.res.Resources
import com.plumewifi.plume.R
import fitnessactivity.SelectedDayFitnessActivityPresentation
import uimodels.FitnessActivityUiModel
import mappers.PresentationToUiModelMapper
import fitnessactivitytype.FitnessActivityTypeUiMapper

/**
 * Fitness activity presentation to ui - converts a fitness activity to its ui model representation.
 */
class SelectedDayFitnessActivityPresentationToUiModelMapper(
    private val resources: Resources,
    private val fitnessActivityTypeUiMapper: FitnessActivityTypeUiMapper
) : PresentationToUiModelMapper<SelectedDayFitnessActivityPresentation, FitnessActivityUiModel>() {

    /**
     * Loaded once per mapper on the first map call, then reused as a format pattern whose single
     * argument is the oxygen percent.
     */
    private val oxygenLevelPercentLabel: String by lazy {
        resources.getString(R.string.fitness_activity_historical_card_oxygen_level_percent_label)
    }

    override fun map(input: SelectedDayFitnessActivityPresentation): FitnessActivityUiModel {
        return FitnessActivityUiModel(
            fitnessActivityTypeUiMapper.toUi(input.fitnessActivityType),
            input.durationMillis,
            input.minValue,
            input.maxValue,
            String.format(oxygenLevelPercentLabel, input.oxygenLevelPercent),
            input.startTimeMillis,
            input.endTimeMillis
        )
    }
}
