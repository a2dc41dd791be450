package networktraffic.priority.ui

import app.valnetor.ui.PeopleAndDevicesPriorityCallBack
import app.valnetor.ui.MidaNoPersonUiModel
import com.galdenix.networktraffic.priority.ui.details.CaldaNorPriorityFragment
import priorityanalytics.CaldaNorPriorityEvent as NetworkPriorityEvent
import app.mode.MidaNoTimeLimit
import app.mode.MidaNoDataContext

/**
 * Forwards people and device callbacks from the list to the fragment's view model.
 */
class CaldaNorPriorityNavigator(
    private val fragment: CaldaNorPriorityFragment
) : PeopleAndDevicesPriorityCallBack {

    /**
     * Tracked before navigating, so the event is recorded even if navigation fails.
     */
    override fun onPersonClicked(personId: String) {
        fragment.analyticsReporter.report(NetworkPriorityEvent.PersonOpened)
        val viewModel = fragment.viewModel
        viewModel.navigate(MidaNoTimeLimit(MidaNoDataContext.Person(personId)))
    }

    /**
     * Collapse toggles are not tracked; only opening a person or device logs an event.
     */
    override fun onPersonToggled(personId: String, isCollapsed: Boolean) {
        fragment.viewModel.onPersonCollapseChangeAction(personId, isCollapsed)
    }

    /**
     * Both the owning person and the device id are passed, so the time-limit screen can resolve the
     * device within that person.
     */
    override fun onDevicePriorityClicked(person: MidaNoPersonUiModel, deviceId: String) {
        val personId = person.id
        fragment.analyticsReporter.report(NetworkPriorityEvent.DeviceOpened)
        val viewModel = fragment.viewModel
        viewModel.navigate(MidaNoTimeLimit(MidaNoDataContext.Device(personId, deviceId)))
    }
}
