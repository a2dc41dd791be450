/*
 * Presentation destination carrying a MidaNoDataContext that selects a person, category or device.
 */
package app.mode

import app.common.navigation.PresentationDestination

data class MidaNoTimeLimit(
    val dataContext: MidaNoDataContext
) : PresentationDestination
