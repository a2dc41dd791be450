/*
 * Routes a View click to one of five actions picked by an integer code, casting the stored target
 * to the type that code expects. Codes 0 to 3 toggle a person selector's expansion, invoke a
 * no-argument function, show all guard events, or forward to a fragment's action button. Any other
 * code finishes an unquarantine dialog.
 */
package ui.selector

import android.view.View
import analytics.keys.GuardAction
import androidx.core.os.bundleOf
import com.galdenix.common.ui.deviceselector.PersonSelectorView
import com.galdenix.residential.ui.torrenix.model.TorreNixEventTypeNavigationArgument
import com.galdenix.residential.ui.home.widgets.GuardHomeCardView
import com.galdenix.residential.ui.quarantine.SuspiciousActivityFragment
import com.galdenix.wifi.ui.quarantine.UnquarantineActionDialog

// Shared click listener; [type] selects which click action runs on [target].
class ViewClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The target must be of the type its code expects; the cast runs only when clicked
                // and throws ClassCastException otherwise.
                val personSelectorView = target as PersonSelectorView
                // Asks for the opposite of the current expanded state; with no expand listener
                // set, nothing happens.
                personSelectorView.expandListener?.onExpandChanged(!personSelectorView.isExpanded)
            }
            1 -> {
                (target as Function0<*>).invoke()
            }
            2 -> {
                val guardHomeCardView = target as GuardHomeCardView
                // The analytics action is tracked before the view model is told to select the
                // all-events type.
                guardHomeCardView.analyticsReporter.trackAction(GuardAction.HomeCard.ViewAllEvents)
                guardHomeCardView.viewModel.onEventTypeSelected(
                    guardHomeCardView.torreNixEventTypeUiToPresentationMapper
                        .toPresentation(TorreNixEventTypeNavigationArgument.AllEvents)
                )
            }
            3 -> {
                (target as SuspiciousActivityFragment).onActionButtonClicked()
            }
            else -> {
                val dialog = target as UnquarantineActionDialog
                // The result bundle carries the device's MAC address and type under these two keys
                // and is set before the dialog is dismissed.
                dialog.setDialogResult(
                    bundleOf(
                        "device mac address" to dialog.deviceArgument.macAddress,
                        "type" to dialog.deviceArgument.type
                    )
                )
                dialog.dismiss()
            }
        }
    }
}
