/*
 * Navigation request that pairs a data context with a Choice value, for destination mappers to
 * resolve.
 */
package app.hostaddress.destination

import app.common.navigation.PresentationDestination
import app.meldevex.Choice
import com.galdenix.common.model.DataContextPresentationModel

data class BackPresentationDestination(
    val dataContext: DataContextPresentationModel,
    val timePeriod: Choice
) : PresentationDestination
