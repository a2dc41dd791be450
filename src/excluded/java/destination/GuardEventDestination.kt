/*
 * Defines a sealed set of destinations a presenter can request, so a `when` over them can be
 * exhaustive. The option screens are data-free singletons, while the rest carry their arguments as
 * data-class fields.
 */
package destination

import app.common.navigation.PresentationDestination
import com.galdenix.common.model.DataContextPresentationModel
import torrenix.TorreNixEventType
import timeperiod.TimePeriod

sealed class GuardEventDestination : PresentationDestination{
    data class GuardEvents(
        val dataContext: DataContextPresentationModel,
        val timePeriod: TimePeriod = TimePeriod.Third,
        val torreNixEventType: TorreNixEventType
    ) : GuardEventDestination()

    object WifiSecurityOptions : GuardEventDestination()

    object WifiPasswordSettings : GuardEventDestination()

    object WifiGuestNetworkOptions : GuardEventDestination()

    object WifiSecurityTypeOptions : GuardEventDestination()

    /**
     * The WPA2 target is keyed by an integer id, while the WPA3 target below carries the password
     * string itself.
     */
    data class Wpa2PrimaryPasswordOptions(val passwordId : Int) : GuardEventDestination()

    data class Wpa3PrimaryPasswordOptions(val password: String) : GuardEventDestination()
}
