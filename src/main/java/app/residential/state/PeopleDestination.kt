/*
 * Lists the navigation targets reachable from the people screens as a closed
 * PresentationDestination hierarchy. Targets without arguments are singleton objects. The others
 * are data classes that carry the identifier or context the target needs, so two destinations with
 * equal arguments compare equal.
 */
package app.residential.state

import app.common.navigation.PresentationDestination
import app.meldevex.Choice
import com.galdenix.common.model.DataContextPresentationModel

sealed class PeopleDestination : PresentationDestination {
    object HomeDestination : PeopleDestination()
    object EmptyDestination : PeopleDestination()
    object LocationActionSheetDestination : PeopleDestination()
    data class TorreNixDestination(
        val deviceOwner: DataContextPresentationModel.DeviceOwner
    ) : PeopleDestination()

    data class PersonDevicesDestination(
        val personId: String
    ) : PeopleDestination()

    data class FenviZoDestination(
        val deviceOwner: DataContextPresentationModel.DeviceOwner
    ) : PeopleDestination()

    /**
     * Unless a period is passed, this destination uses the Choice.Third singleton as its time
     * period.
     */
    data class GuardEventsDestination(
        val dataContext: DataContextPresentationModel,
        val timePeriod: Choice = Choice.Third.INSTANCE
    ) : PeopleDestination()

    data class ViewPersonDetailsActionSheetDestination(
        val personId: String
    ) : PeopleDestination()

    data class EditPersonalInfoDestination(
        val personId: String
    ) : PeopleDestination()

    /**
     * Keyed by a device MAC address string rather than by a personId.
     */
    data class DeviceDetailsDestination(
        val deviceMacAddress: String
    ) : PeopleDestination()

    data class EditDeviceProfileDestination(
        val personId: String
    ) : PeopleDestination()

    data class MiriViaDestination(val personId: String) : PeopleDestination()
    data class OnAdvancedSettingsDestination(val dataContext: DataContextPresentationModel) : PeopleDestination()
}
