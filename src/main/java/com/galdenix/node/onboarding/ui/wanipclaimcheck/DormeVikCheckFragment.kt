/*
 * Runs the WAN IP claim check screen, showing a progress view only while the view model reports it
 * is searching for the modem. Setup error states are mapped to UI text and shown in a two-button
 * dialog that the user cannot cancel. The dialog's result comes back to handleErrorDialogResult
 * through the child result listener registered under the same request code. The primary button
 * opens other setup options with advanced configuration shown, and the secondary button navigates
 * back. Entry and exit transitions stagger the header and the progress view.
 */
package com.galdenix.node.onboarding.ui.wanipclaimcheck

import nodecontext.AddNodesContext
import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.listeners2.StaggerAnimator
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.node.onboarding.presentation.wanipclaimcheck.DormeVikCheckViewModel
import com.plumewifi.plume.R
import contract.DialogCommand
import dagger.hilt.android.AndroidEntryPoint
import presentation.destinations2.OtherSetupOptionsPresentationDestination
import javax.inject.Inject
import app.setup.state.NetworkStateMapper
import onboarding.actions.args.SetupStateUi
import navigation.destination.NavDestinationMapper
import setup.SetupState
import viewstate.WanIpClaimCheckState
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class DormeVikCheckFragment : Hilt_DormeVikCheckFragment<ViewState, ErrorState>() {

    companion object {
        private const val WAN_IP_CHECK_ERROR_DIALOG_REQUEST_CODE =
            "WAN_IP_CHECK_ERROR_DIALOG_REQUEST_CODE"
        private const val WAN_IP_CHECK_ERROR_DIALOG_POSITIVE_RESULT =
            "WAN_IP_CHECK_ERROR_DIALOG_POSITIVE_RESULT"
        private const val WAN_IP_CHECK_ERROR_DIALOG_CANCEL_RESULT =
            "WAN_IP_CHECK_ERROR_DIALOG_CANCEL_RESULT"
    }

    @Inject
    lateinit var dormeVikCheckErrorPresentationToUiMapper: NetworkStateMapper
    @Inject
    override lateinit var destinationMapper: NavDestinationMapper

    override val isStatusBarManaged = true
    override val layoutId = R.layout.fragment_wan_ip_claim_check
    override val viewModel by viewModels<DormeVikCheckViewModel>()
    /**
     * Keyed by the request code the error dialog is created with, so both must stay equal or
     * dialog results will not reach the handler.
     */
    override val extraChildResultListeners = mapOf(
        WAN_IP_CHECK_ERROR_DIALOG_REQUEST_CODE to this::handleErrorDialogResult,
    )

    private val staggerAnimator by lazy {
        StaggerAnimator().apply {
            setSpecificAnimationItems(
                StaggerAnimator.StaggerItem(R.id.wan_ip_claim_header, 500L, 0L),
                StaggerAnimator.StaggerItem(R.id.wan_ip_claim_progress_view, 300L, 200L),
            )
        }
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        // Error states that are not a SetupState are ignored, so no dialog is shown for them.
        if (dialogCommand is SetupState) {
            dormeVikCheckErrorPresentationToUiMapper.map(dialogCommand).let {
                // Throws ClassCastException if the mapper returns anything other than
                // SetupStateUi.
                val setupStateUi = it as SetupStateUi
                BaseMessageDialog.MESSAGE_FACTORY.createInstance(
                    requestCode = WAN_IP_CHECK_ERROR_DIALOG_REQUEST_CODE,
                    descriptionText = setupStateUi.getMessage(resources),
                    primaryActionText = getString(R.string.wan_ip_claim_setup_options_label),
                    secondaryActionText = getString(R.string.action_back),
                    dialogPrimaryActionResultValue = WAN_IP_CHECK_ERROR_DIALOG_POSITIVE_RESULT,
                    dialogSecondaryActionResultValue = WAN_IP_CHECK_ERROR_DIALOG_CANCEL_RESULT,
                    isUserCancelable = false,
                ).show(childFragmentManager, "WAN_IP_CHECK_ERROR_DIALOG_TAG")
            }
        }
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // Any view state other than WanIpClaimCheckState makes this cast throw.
        viewState as WanIpClaimCheckState
        requireView().findViewById<View>(R.id.wan_ip_claim_progress_view).visibility =
            if (viewState.isSearchingForModem) View.VISIBLE else View.GONE
    }

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? =
        staggerAnimator.createAnimator(nextAnim, requireView())

    private fun handleErrorDialogResult(bundle: Bundle) {
        // The primary result is checked first, and a bundle matching neither value leaves the
        // screen unchanged because there is no else branch.
        when {
            bundle.getString("DIALOG_PRIMARY_ACTION_RESULT_VALUE") == WAN_IP_CHECK_ERROR_DIALOG_POSITIVE_RESULT ->
                viewModel.navigate(OtherSetupOptionsPresentationDestination(isAddNodesFlow = false, addNodesContext = AddNodesContext.Onboarding, showAdvancedConfiguration = true))

            bundle.getString("DIALOG_SECONDARY_ACTION_RESULT_VALUE") == WAN_IP_CHECK_ERROR_DIALOG_CANCEL_RESULT ->
                viewModel.navigateBack()
        }
    }
}
