/*
 * Forwards changes from the person selector to the fragment's view model. Each change carries the
 * time interval that the fragment's interval view shows at that moment.
 */
package app.injectors.timeout

import com.galdenix.common.ui.deviceselector.PersonSelectorView
import com.galdenix.residential.ui.timeout.view.TimeOutSettingsFragment

class TimeOutPersonSelectorListener(
    private val fragment: TimeOutSettingsFragment,
) : PersonSelectorView.SelectionChangedListener {

  override fun onSelectAllChanged(isSelected: Boolean) {
    fragment.viewModel.onToggleAllEmployees(
        isSelected,
        TimeOutSettingsFragment.findIntervalView(fragment).timeIntervalMinutes,
    )
  }

  /**
   * The interval is read again for each employee toggle, so a change to the interval before
   * selecting someone is picked up.
   */
  override fun onEmployeeSelectionChanged(employeeId: String, isSelected: Boolean) {
    fragment.viewModel.onEmployeeSelected(
        employeeId,
        isSelected,
        TimeOutSettingsFragment.findIntervalView(fragment).timeIntervalMinutes,
    )
  }

}
