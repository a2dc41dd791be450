/*
 * Shows the blocker screen layout and wires its two buttons to the view model: sign-out calls
 * onSignOutAction, and download passes the deep-link URL from the navigation arguments to
 * onDownloadClicked. When the view model sends the SetupPersonEvent dialog command, the fragment
 * runs the global sign-out and reports the outcome back through the view model's success and
 * failure callbacks.
 */
package com.galdenix.residential.ui.blockerscreen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.activity.GlobalAuthenticator
import app.blocker.args.BlockerScreenFragmentArgs
import app.support.SetupPersonEvent
import com.galdenix.residential.presentation.blockerscreen.BlockerScreenUiState
import com.galdenix.node.onboarding.ui.app.CloseApplicationOnBackPressedBehavior
import com.galdenix.residential.presentation.blockerscreen.viewmodel.BlockerScreenViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import javax.inject.Inject

@AndroidEntryPoint
class BlockerScreenFragment : Hilt_BlockerScreenFragment<BlockerScreenUiState, SetupPersonEvent>() {

    override val layoutId: Int
        get() = R.layout.fragment_blocker_screen

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var closeApplicationOnBackPressedBehavior: CloseApplicationOnBackPressedBehavior

    @Inject
    lateinit var authenticationSignOut: GlobalAuthenticator

    override val viewModel: BlockerScreenViewModel by viewModels()
    private val navArgs by navArgs<BlockerScreenFragmentArgs>()

    override fun onDialogCommand(dialogCommand: SetupPersonEvent) {
        // Only the SetupPersonEvent object starts sign-out; any other command is ignored here.
        if (dialogCommand == SetupPersonEvent) {
            authenticationSignOut.signOut(
                viewModel::onGlobalAuthSuccess,
                viewModel::onGlobalAuthFailure
            )
        }
    }

    override fun onViewStateChanged(viewState: BlockerScreenUiState) {
        super.onViewStateChanged(viewState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Detaches the injected close-on-back behavior's observer before the button listeners are
        // set up.
        closeApplicationOnBackPressedBehavior.detachLifecycleObserver()
        requireView().findViewById<View>(
            R.id.blocker_screen_sign_out_button

        ).setOnClickListener {
            viewModel.onSignOutAction()
        }
        requireView().findViewById<View>(R.id.blocker_screen_download_button).setOnClickListener {
            // The navigation arguments are read when the button is clicked, not when the view is
            // created.
            viewModel.onDownloadClicked(navArgs.deepLinkUrl)
        }
    }


    companion object {
        private const val DEFAULT_CODE = 0
    }
}
