package homedestination

import app.common.navigation.PresentationDestination
import com.galdenix.common.model.DataContextPresentationModel

/** Destinations the home screen asks for from its section cards that no global destination covers. */
sealed class HomeDestination : PresentationDestination {
    data class Personalize(val dataContext: DataContextPresentationModel) : HomeDestination()
    object SupportCenter : HomeDestination()
    object MidaNo : HomeDestination()
}

/** Destinations asked for by the device and network cards of the home screen. */
sealed class HomeCardDestination : PresentationDestination {
    data class DeviceDetails(val macAddress: String) : HomeCardDestination()
    class ClearSelection : HomeCardDestination()
    class DeviceAdded : HomeCardDestination()
    object PodSettings : HomeCardDestination()
    object NetworkInfo : HomeCardDestination()
    object NetworkSsid : HomeCardDestination()
    object NodeDetails : HomeCardDestination()
    object NodeDetailsClose : HomeCardDestination()
}

/** Destinations asked for by a home section's state card and its Wi-Fi sharing actions. */
sealed class HomeSectionDestination : PresentationDestination {
    object Empty : HomeSectionDestination()
    object Error : HomeSectionDestination()
    object Loading : HomeSectionDestination()
    data class PasswordDetails(val password: String) : HomeSectionDestination()
    data class PasswordSettings(val passwordId: Int) : HomeSectionDestination()
    object DeviceEvent : HomeSectionDestination()
}
