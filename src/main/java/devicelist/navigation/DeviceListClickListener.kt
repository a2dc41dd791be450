package devicelist.navigation

import android.view.View
import com.galdenix.residential.ui.devicelist.DeviceListFragment
import devicesettings.presentation.DeviceSettingsDestination

/**
 * Click listener that navigates from the device list
 *
 * @param fragment hosting devices fragment
 * @param expanded flag passed to the destination
 */
internal class DeviceListClickListener(
    private val fragment: DeviceListFragment,
    private val expanded: Boolean
) : View.OnClickListener {
    /**
     * Reads the fragment's current tab index at click time, so the destination gets whichever tab
     * is selected when tapped, not at construction.
     */
    override fun onClick(view: View?) {
        fragment.viewModel.navigate(
            DeviceSettingsDestination.WifiSettingsPresentationDestination(
                expanded, fragment.selectedTabIndex
            )
        )
    }
}
