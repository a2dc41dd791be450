/*
 * Shows a blocker screen for a migrated account, with a sign-out button and a download button.
 * When the view is created, the fragment detaches the close-app-on-back behavior's lifecycle
 * observer and wires both buttons to the view model. The download button passes the deep link URL
 * from the navigation arguments. A SetupPersonEvent dialog command runs the global sign-out, which
 * reports its result to the same view model.
 */
package com.galdenix.residential.ui.blockerscreen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.activity.GlobalAuthenticator
import app.blocker.args.BlockerScreenMigratedAccountFragmentArgs
import app.common.destination.DestinationMapper
import app.support.SetupPersonEvent
import com.galdenix.node.onboarding.ui.app.CloseApplicationOnBackPressedBehavior as CloseAppOnBackBehavior
import com.galdenix.residential.presentation.blockerscreen.BlockerScreenUiState
import com.galdenix.residential.presentation.blockerscreen.viewmodel.BlockerScreenViewModel
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BlockerScreenMigratedAccountFragment : Hilt_BlockerScreenMigratedAccountFragment<
        BlockerScreenUiState,
        SetupPersonEvent>() {

    @Inject
    override lateinit var destinationMapper: DestinationMapper

    @Inject
    lateinit var authenticationSignOut: GlobalAuthenticator

    @Inject
    lateinit var closeApplicationOnBackPressedBehavior: CloseAppOnBackBehavior

    /**
     * The lazy delegate is held separately so the overridden viewModel can delegate to it; the
     * model is scoped to this fragment.
     */
    private val viewModelLazy = viewModels<BlockerScreenViewModel>()
    override val viewModel by viewModelLazy
    override val layoutId: Int = R.layout.fragment_blocker_screen_migrated_account
    /**
     * Parsed lazily from the fragment arguments, so deepLinkUrl is first read on a download tap.
     */
    private val args by navArgs<BlockerScreenMigratedAccountFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeApplicationOnBackPressedBehavior.detachLifecycleObserver()
        requireView().findViewById<View>(R.id.blocker_screen_migrated_account_sign_out_button)
            .setOnClickListener { viewModel.onSignOutAction() }
        requireView().findViewById<View>(R.id.blocker_screen_migrated_account_download_button)
            .setOnClickListener { viewModel.onDownloadClicked(args.deepLinkUrl) }
    }

    /**
     * Every other command is ignored; only SetupPersonEvent starts authentication.
     */
    override fun onDialogCommand(dialogCommand: SetupPersonEvent) {
        // Only the sign-out confirmation triggers the global sign-out flow
        if (dialogCommand == SetupPersonEvent) {
            // Whichever callback the authenticator invokes passes the sign-out result to the view
            // model.
            authenticationSignOut.signOut(
                viewModel::onGlobalAuthSuccess,
                viewModel::onGlobalAuthFailure
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
