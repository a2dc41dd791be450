package app.presentation.destination

import app.common.navigation.PresentationDestination
import app.meldevex.Choice
import com.galdenix.common.model.DataContextPresentationModel

/**
 * The Guard events of a data context over a time period (a destination of the device details screen's
 * destination mapper).
 */
data class GuardEventsDestination(
    val dataContext: DataContextPresentationModel,
    val timePeriod: Choice
) : PresentationDestination
