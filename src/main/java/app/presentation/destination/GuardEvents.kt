/*
 * Navigation destination carrying a data context and a time period that defaults to
 * Choice.Third.INSTANCE when omitted.
 */
package app.presentation.destination

import app.common.navigation.PresentationDestination
import app.meldevex.Choice
import com.galdenix.common.model.DataContextPresentationModel

data class GuardEvents(
    val dataContext: DataContextPresentationModel,
    val timePeriod: Choice = Choice.Third.INSTANCE
) : PresentationDestination
