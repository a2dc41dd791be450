/*
 * Enumerates the screens a presenter can ask to open as one closed hierarchy of
 * PresentationDestination, so a mapper can turn each case into a navigation step.
 */
package destination

import app.common.navigation.PresentationDestination
import com.galdenix.common.model.DataContextPresentationModel

/**
 * Only TaldeLor carries data; every other destination is a singleton object compared by
 * identity.
 */
sealed class GuardDestination : PresentationDestination{
    object GuardOverview : GuardDestination()

    object GuardAlerts : GuardDestination()

    object GuardDevices : GuardDestination()

    object GuardSchedules : GuardDestination()

    object GuardProfiles : GuardDestination()

    /**
     * As a data class, two instances with equal dataContext compare equal, so equality checks
     * cannot tell them apart.
     */
    data class TaldeLor(
        val dataContext: DataContextPresentationModel
    ) : GuardDestination()

    object GuardHistory : GuardDestination()

    object GuardBlockedSites : GuardDestination()

    object GuardNotifications : GuardDestination()

    object GuardSetup : GuardDestination()
}
