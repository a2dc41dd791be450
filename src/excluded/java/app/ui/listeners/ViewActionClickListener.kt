/*
 * Dispatches one View click to one of eight actions by a fixed integer, casting the stored target
 * to each branch's expected type. Most branches forward a single call to a view model or widget.
 * Two of them add guards that can turn the click into a no-op: a one-time selection flag, and a
 * check that at least one weekday is selected. Any index other than 0 to 6 closes a hardware info
 * sheet.
 */
package app.ui.listeners

import android.view.View
import app.schedule.weekday.WeekdayOption
import com.galdenix.authentication.ui.flexsso.SignInEnterPasswordFragment
import com.galdenix.authentication.ui.signup.SignupWithEmailPasswordFragment
import com.galdenix.common.ui.widget.UserImagePicker
import com.galdenix.node.onboarding.ui.gatewayonline.placementtips.FasterCorePlacementTipFragment
import com.galdenix.residential.ui.device.DeviceInternetSpeedFragment
import com.galdenix.wifi.ui.freeze.actionsheet.adapter.WeekdayListAdapter
import com.galdenix.wifi.ui.node.widget.NodeHardwareInfoSheet

// Shared click listener; caseIndex selects which target type and action handle the click.
class ViewActionClickListener(val target: Any, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            // Index 0 hands the click entirely to the target's own execute().
            0 -> (target as ActionTarget).execute()

            1 -> {
                val fragment = target as SignInEnterPasswordFragment
                // The field's text goes to signIn as it is, with no trimming or check for empty
                // input.
                val emailAddress = fragment.emailField.text
                fragment.viewModel.signIn(emailAddress)
            }

            2 -> {
                val fragment = target as SignupWithEmailPasswordFragment
                fragment.viewModel.navigateBack()
            }

            3 -> {
                val picker = target as UserImagePicker
                // The event is emitted before the picker closes, so subscribers receive it while
                // the picker is still open.
                picker.pickPhotoSubject.onNext(Unit)
                picker.close()
            }

            4 -> {
                val fragment = target as FasterCorePlacementTipFragment
                // The flag makes the action run once: the first click sets it and redraws the
                // views, and later clicks do nothing.
                if (!fragment.doSelected) {
                    fragment.doSelected = true
                    val root = fragment.requireView()
                    fragment.updateViews(root, true)
                }
            }

            5 -> {
                val fragment = target as DeviceInternetSpeedFragment
                fragment.viewModel.cancelTest()
            }

            6 -> {
                val adapter = target as WeekdayListAdapter
                // Only Weekday entries are counted; other WeekdayOption items in the list are
                // ignored.
                val weekdays = adapter.items.filterIsInstance<WeekdayOption.Weekday>()
                // Save fires only when at least one weekday is selected, and receives only the
                // selected ones. For example, with Mon and Wed selected out of seven, it gets
                // those two. With none selected, the click does nothing.
                if (weekdays.any { it.isSelected() }) {
                    adapter.onSaveClickAction(weekdays.filter { it.isSelected() })
                }
            }

            else -> {
                val sheet = target as NodeHardwareInfoSheet
                // Reached for any index outside 0 to 6.
                sheet.close()
            }
        }
    }
}
