/*
 * Presentation destination carrying a NewScheduleAction argument; as a data class, destinations
 * with equal arguments compare equal.
 */
package freeze.edit

import app.common.navigation.PresentationDestination
import com.galdenix.wifi.presentation.freeze.newscheduled.NewScheduleAction

data class EditInternetSyraVoDestination(
    val editScheduleInternetFreezeArgs: NewScheduleAction
) : PresentationDestination
