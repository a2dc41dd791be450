/*
 * Forwards changes from the device selector to the fragment's view model. Each change carries the
 * time interval that the fragment's interval view shows at that moment.
 */
package app.injectors.timeout

import com.galdenix.common.ui.deviceselector.DevicesSelectorView
import com.galdenix.residential.ui.timeout.view.TimeOutSettingsFragment

class TimeOutDevicesSelectorListener(
    private val fragment: TimeOutSettingsFragment,
) : DevicesSelectorView.SelectionChangedListener {

  /**
   * The interval view is looked up on every event, so a toggle always sends the interval shown
   * now, not one captured when the listener was built.
   */
  override fun onAllSelectionChanged(isSelected: Boolean) {
    fragment.viewModel.onToggleAllDevices(
        isSelected,
        TimeOutSettingsFragment.findIntervalView(fragment).timeIntervalMinutes,
    )
  }

  override fun onDeviceSelectionChanged(deviceMacAddress: String, isSelected: Boolean) {
    fragment.viewModel.onDeviceSelected(
        deviceMacAddress,
        isSelected,
        TimeOutSettingsFragment.findIntervalView(fragment).timeIntervalMinutes,
    )
  }

}
