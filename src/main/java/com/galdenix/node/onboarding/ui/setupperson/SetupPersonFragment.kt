/*
 * Runs the onboarding step where a person is set up with a name and an avatar. Each view state
 * from the view model sets the stock avatar choices, whether the name field is enabled, and the
 * next button's progress and enabled state. Every name edit is validated and sent back to the view
 * model. Pressing next sends the selected avatar, as file metadata, and the name to the view
 * model; a stock avatar is first written to a file. One error command starts a global sign-out
 * whose outcome is reported back to the view model.
 */
package com.galdenix.node.onboarding.ui.setupperson

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.activity.GlobalAuthenticator
import app.mapping.AvatarPathMapper as AvatarUiModelMapper
import app.avatar2.StockAvatarMapper
import presentation2.FileMetadataPresentationModel as AvatarMetadataPresentationModel
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import com.galdenix.common.ui.cachestorage.BitmapFileCreator
import com.galdenix.common.ui.core.widgets.LoadingMaterialButton
import com.galdenix.node.onboarding.presentation.setupperson.SetupPersonState
import com.galdenix.node.onboarding.presentation.setupperson.SetupPersonViewModel
import com.galdenix.node.onboarding.presentation.setupperson.SetupPersonViewState
import com.galdenix.node.onboarding.ui.setupperson.widget.PersonInfoCardView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.nodesetup2.NodeSetupDestinationMapper
import app.support.SetupPersonEvent as PersonSetupFailure
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class SetupPersonFragment : Hilt_SetupPersonFragment<SetupPersonViewState, ErrorState>() {
    /**
     * Fragment-scoped view model, exposed to the base class through the viewModel override below.
     */
    private val viewModelDelegate: SetupPersonViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: NodeSetupDestinationMapper

    @Inject
    lateinit var setupPersonAvatarPresentationToUiMapper: StockAvatarMapper

    @Inject
    lateinit var avatarToFileMetadataPresentationMapper: AvatarUiModelMapper

    @Inject
    lateinit var bitmapCreator: BitmapFileCreator

    @Inject
    lateinit var authenticationSignOut: GlobalAuthenticator

    val toolbarVisible: Boolean
        get() = true

    override fun onViewStateChanged(viewState: SetupPersonViewState) {
        // Each presentation avatar is mapped and then cast, so a mapper result that is not a
        // StockAvatar throws ClassCastException here.
        infoCardView.setStockAvatars(viewState.avatars.map { setupPersonAvatarPresentationToUiMapper.map(it) as AvatarUiModel.StockAvatar })
        // The name field is locked while a request is loading, so the name cannot change
        // mid-request.
        infoCardView.setNameInputFieldEnabled(!viewState.setupPersonState.isLoading)

        nextButton.showProgress = viewState.setupPersonState.isLoading
        // Enabled state comes only from isContinueEnabled, separately from the progress indicator
        // set above.
        nextButton.isEnabled = viewState.setupPersonState.isContinueEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The avatar selector is given the child fragment manager; its result comes back through
        // extraChildResultListeners.
        infoCardView.setupAvatarSelector(childFragmentManager)
        setupInputListeners()
        setupClickListeners()
    }

    private fun setupInputListeners() {
        // Runs on every input change: the name is revalidated and the result is passed to the view
        // model as InputValidation state.
        infoCardView.onInputDataChanged = {
            viewModel.updateSetupPersonState(SetupPersonState.InputValidation(infoCardView.validatePersonName()))
        }
    }

    private fun setupClickListeners() {
        nextButton.setOnClickListener {
            // The block runs in the view lifecycle's scope because avatar() suspends while the
            // stock image is written to a file; leaving the view cancels it before createPerson is
            // called.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.onNextAction(
                    avatarToFileMetadataPresentationMapper.map(avatar()),
                    infoCardView.personName
                )
            }
        }
        signOutButton.setOnClickListener {
            viewModel.onSignOutAction()
        }
    }

    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            // Matched by equality against PersonSetupFailure. Sign-out reports success or failure
            // to the view model's callbacks; every other command goes to the base handler.
            PersonSetupFailure -> {
                authenticationSignOut.signOut(
                    viewModel::onGlobalAuthSuccess,
                    viewModel::onGlobalAuthFailure
                )
            }
            else -> super.onDialogCommand(dialogCommand)
        }
    }

    // Stock avatars are written to a file first; gallery avatars are passed on as they are.
    private suspend fun avatar(): AvatarUiModel {
        return when (val selectedAvatar = infoCardView.selectedAvatar) {
            is AvatarUiModel.StockAvatar -> {
                // A new StockAvatar is built around the value saveToBitmap returns, replacing the
                // selected avatar's uri.
                AvatarUiModel.StockAvatar(bitmapCreator.saveToBitmap(selectedAvatar.uri))
            }
            is AvatarUiModel.Avatar -> {
                selectedAvatar
            }
        }
    }

    /**
     * The child result stored under this key restores the card view's avatar state.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit>
        get() = mapOf("avatar dialog request code" to infoCardView::restoreAvatarState)

    override val layoutId: Int
        get() = R.layout.fragment_setup_person
    override val viewModel: SetupPersonViewModel
        get() = viewModelDelegate

    /**
     * Looked up on each access through requireView, so this and the other view getters throw
     * IllegalStateException when no view exists.
     */
    private val nextButton: LoadingMaterialButton
        get() = requireView().findViewById(R.id.setup_person_next_button)

    private val infoCardView: PersonInfoCardView
        get() = requireView().findViewById(R.id.setup_person_info_card_view)

    private val signOutButton: View
        get() = requireView().findViewById(R.id.setup_person_sign_out_button)
}
