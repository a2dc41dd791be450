/*
 * Collects a name, an email and an avatar for a person being invited, and passes them to
 * InvitePersonalInfoViewModel. onViewCreated connects the app bar's close and save actions and the
 * card view's validity callback to the view model. Each new view state then enables or disables
 * the save action and refreshes the stock avatar choices. On save, a coroutine reads the card
 * inputs and resolves the chosen avatar, writing stock avatars to a bitmap file first. It maps
 * that avatar to file metadata before calling onNextAction.
 */
package com.galdenix.residential.ui.personalinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import com.galdenix.common.ui.cachestorage.BitmapFileCreator
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.actionappbar.ActionBarListener
import com.galdenix.residential.presentation.newpersoninfo.InvitePersonalInfoViewModel
import com.galdenix.residential.ui.personalinfo.widget.PersonInfoCardView
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import personinfo.InvitePersonViewState
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.mapping.AvatarPathMapper
import app.mapping.InvitePersonalInfoDestinationMapper
import app.avatar2.StockAvatarMapper
import app.color.resolveViewThemeColor
import app.valranor.contract.ViewState
import app.valranor.contract.ErrorState

@AndroidEntryPoint
class InvitePersonInfoFragment : Hilt_InvitePersonInfoFragment<InvitePersonViewState, ErrorState>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var bitmapCreator: BitmapFileCreator

    @Inject
    override lateinit var destinationMapper: InvitePersonalInfoDestinationMapper

    @Inject
    lateinit var avatarPresentationToUiMapper: StockAvatarMapper

    @Inject
    lateinit var avatarToFileMetadataPresentationMapper: AvatarPathMapper

    override val layoutId: Int = R.layout.fragment_invite_personal_info

    override val viewModel by viewModels<InvitePersonalInfoViewModel>()

    /**
     * This is looked up through requireView on every access, so it throws IllegalStateException if
     * it is read before the view is created or after it is destroyed.
     */
    private val appBar: ActionAppBar
        get() = requireView().findViewById(R.id.invite_person_info_app_bar)

    private val personInfoCardView: PersonInfoCardView
        get() = requireView().findViewById(R.id.invite_person_info_card_view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val invitePersonInfoAppBar: ActionAppBar = appBar
        invitePersonInfoAppBar.setOnActionListener(
            ActionBarListener(
                onCloseListener = { viewModel.navigateBack() },
                onSaveListener = {
                    lifecycleScope.launch {
                        // Name and email are read before the avatar is resolved
                        viewModel.onNextAction(
                            name = personInfoCardView.getPersonName(),
                            email = personInfoCardView.getPersonEmail(),
                            avatarMetadata = avatarToFileMetadataPresentationMapper.map(
                                avatar()
                            ),
                        )
                    }
                }
            )
        )
        invitePersonInfoAppBar.setBackgroundColor(
            invitePersonInfoAppBar.resolveViewThemeColor(
                R.color.still_100
            )
        )

        personInfoCardView.setEmailOptional(false)
        personInfoCardView.setupAvatarSelector(childFragmentManager)
        // On every input change, both current validity flags are passed to the view model, which
        // uses them to decide the isActionEnabled value in later view states.
        personInfoCardView.onInputDataChanged = {
            viewModel.onInputValidated(
                personInfoCardView.isNameValid(),
                personInfoCardView.isEmailValid(),
            )
        }
    }

    /**
     * The bundle delivered under this key goes to restoreAvatarState. The getter builds a new map
     * on each read and touches the view, so it needs the view to exist.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit>
        get() = mapOf(
            "avatar dialog request code" to personInfoCardView::restoreAvatarState
        )

    /**
     * A stock avatar is replaced by a new StockAvatar built from saveToBitmap's result for the
     * original uri. A non-stock Avatar is returned unchanged.
     */
    private suspend fun avatar(): AvatarUiModel {
        return when (val selectedAvatar = personInfoCardView.getSelectedAvatar()) {
            // Stock avatars are written to a cached bitmap file first
            is AvatarUiModel.StockAvatar -> {
                AvatarUiModel.StockAvatar(
                    bitmapCreator.saveToBitmap(selectedAvatar.uri)
                )
            }

            is AvatarUiModel.Avatar -> selectedAvatar
        }
    }

    override fun onViewStateChanged(viewState: InvitePersonViewState) {
        val inviteViewState = viewState as InvitePersonViewState
        appBar.setActionEnabled(inviteViewState.isActionEnabled)
        // Each mapped avatar is cast to StockAvatar, so the call throws ClassCastException if the
        // mapper returns any other AvatarUiModel.
        personInfoCardView.setStockAvatars(
            inviteViewState.stockAvatars.map { avatarPresentationToUiMapper.map(it) as AvatarUiModel.StockAvatar }
        )
        // The name hint is set again on every view state, not only once at setup.
        personInfoCardView.setPersonNameHint(getString(R.string.personal_info_name_input_hint))
    }
}
