package app.click

import android.view.View
import com.braze.ui.inappmessage.views.InAppMessageModalView
import com.galdenix.authentication.ui.signin.actionsheet.adapter.LoginRegionTypeListAdapter
import com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets.TorreNixPrivacyModeActionSheet
import com.galdenix.node.onboarding.ui.beldavex.BeldaVexLearnMoreFragment

// type selects which target's click action runs
class MultiClickListener(private val target: Any, private val type: Int) :
    View.OnClickListener {
    /**
     * Any type other than 0, 1 or 2 falls to the last branch, so an unlisted value still casts
     * target to BeldaVexLearnMoreFragment.
     */
    override fun onClick(v: View) {
        when (type) {
            // Each branch casts target to its own class, and a mismatched type fails with
            // ClassCastException on click.
            0 -> InAppMessageModalView.d(target as InAppMessageModalView, v)
            1 -> {
                with(target as LoginRegionTypeListAdapter) {
                    onCancelClickAction.invoke()
                }
            }
            2 -> {
                with(target as TorreNixPrivacyModeActionSheet) {
                    dismissSheet()
                }
            }
            else -> {
                with(target as BeldaVexLearnMoreFragment) {
                    viewModel.navigateBack()
                }
            }
        }
    }
}
