package networktraffic.priority.ui

import app.valnetor.ui.PeopleAndDevicesPriorityCallBack
import com.galdenix.networktraffic.priority.ui.details.CaldaNorPriorityFragment
import networktraffic.priority.events.NetworkPriorityEvent
import networktraffic.priority.navigation.PriorityDetailsNavigation
import networktraffic.priority.navigation.PriorityDetailsTarget

/**
 * Forwards people and device callbacks from the list to the fragment's view model.
 */
class CaldaNorPriorityNavigator(
    private val fragment: CaldaNorPriorityFragment
) : PeopleAndDevicesPriorityCallBack {

    /**
     * Tracked before navigating, so the event is recorded even if navigation fails.
     */
    override fun onPersonSelected(personId: String) {
        fragment.eventTracker.track(NetworkPriorityEvent.PersonOpened)
        val viewModel = fragment.viewModel
        viewModel.navigate(PriorityDetailsNavigation(PriorityDetailsTarget.Person(personId)))
    }

    /**
     * Priority toggles are not tracked; only opening a person or device logs an event.
     */
    override fun onPersonPriorityChanged(personId: String, enabled: Boolean) {
        fragment.viewModel.setPersonPriority(personId, enabled)
    }

    /**
     * Both the owning person and the device id are passed, so the details screen can resolve the
     * device within that person.
     */
    override fun onDeviceSelected(personId: String, deviceId: String) {
        fragment.eventTracker.track(NetworkPriorityEvent.DeviceOpened)
        val viewModel = fragment.viewModel
        viewModel.navigate(PriorityDetailsNavigation(PriorityDetailsTarget.Device(personId, deviceId)))
    }
}
