/*
 * Nine of these destinations hold no data and are singletons, so a when branch matches each one by
 * identity. The TaldeLor destination is the only one that holds data.
 */
package app.presentation.destination

import app.common.navigation.PresentationDestination
import com.galdenix.common.model.DataContextPresentationModel

/**
 * Destinations reached from the home screen that homenavigation.PresentationDestinationMapper
 * turns into navigation.
 */
sealed class HomePresentationDestination : PresentationDestination {
    /**
     * A data-free object is only a signal to navigate, so no arguments reach the target screen.
     */
    object DebugSettingsPresentationDestination : HomePresentationDestination()
    object DismissPresentationDestination : HomePresentationDestination()
    object FlexConnectedDeviceListPresentationDestination : HomePresentationDestination()
    object FreezeTemplatesPresentationDestination : HomePresentationDestination()
    object LiveMotionNonePresentationDestination : HomePresentationDestination()
    object NegativeUserFeedbackPresentationDestination : HomePresentationDestination()
    object PlayStorePresentationDestination : HomePresentationDestination()
    object SenseSettingsPresentationDestination : HomePresentationDestination()
    object TalbeNexSettingsPresentationDestination : HomePresentationDestination()
    /**
     * Holds the data context that the next screen opens for; as a data class, two instances with
     * equal contexts compare equal.
     */
    data class TaldeLorPresentationDestination(val dataContext: DataContextPresentationModel) :
        HomePresentationDestination()
}
