package app.presentation.destination

import app.common.navigation.PresentationDestination
import app.meldevex.Choice
import com.galdenix.common.model.DataContextPresentationModel

/**
 * Written for the build (named by the device details screen's destination mapper, declared nowhere in the first
 * commit): the Guard events of a data context over a time period.
 */
data class GuardEventsDestination(
    val dataContext: DataContextPresentationModel,
    val timePeriod: Choice
) : PresentationDestination
