/*
 * Collects a person's name, email and avatar on a card view and passes them to
 * PersonalInfoViewModel. Each view state sets the app bar's loading, enabled and title state and
 * gives the card its stock avatars. Input changes report name and email validity to the view
 * model. The bar's menu action resolves the avatar and calls onNextAction, and its save action
 * calls navigateBack. Views are looked up through requireView, so these paths need the fragment's
 * view to exist.
 */
package com.galdenix.residential.ui.personalinfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.color.resolveViewThemeColor
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import com.galdenix.common.ui.cachestorage.BitmapFileCreator
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.residential.presentation.newpersoninfo.PersonalInfoViewModel
import com.galdenix.residential.ui.personalinfo.widget.PersonInfoCardView
import com.plumewifi.plume.R
import app.valranor.contract.ErrorState
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.createDialogOnFragment
import deviceprofile.IllegalEmailDomainNotification as InvalidEmail
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.mapping.AvatarPathMapper
import app.mapping.PersonalInfoDestinationMapper
import app.avatar2.StockAvatarMapper
import app.common.destination.DestinationMapper
import app.personinfo.PersonInfoFragmentArgs
import personinfo.InvitePersonViewState

@AndroidEntryPoint
class PersonInfoFragment : Hilt_PersonInfoFragment<personinfo.InvitePersonViewState, ErrorState>() {

    companion object {
        // Stock avatars are replaced by a URI created through the bitmap creator
        suspend fun resolveAvatar(
            fragment: PersonInfoFragment,
        ): AvatarUiModel {
            // Read through requireView before any suspension, so the call must happen while the
            // view exists.
            val cardViewAvatar = fragment.getCardView().getSelectedAvatar()

            // A stock avatar's uri goes through saveToBitmap and comes back wrapped in a new
            // StockAvatar. Any other avatar type is returned unchanged.
            return if (cardViewAvatar is AvatarUiModel.StockAvatar) {
                val bitmapUri =
                    fragment.bitmapCreator.saveToBitmap(cardViewAvatar.uri)
                AvatarUiModel.StockAvatar(bitmapUri)
            } else {
                cardViewAvatar
            }
        }
    }

    override val layoutId: Int = R.layout.fragment_personal_info
    override val viewModel: PersonalInfoViewModel by viewModels()

    private val navArgs by navArgs<PersonInfoFragmentArgs>()

    @Inject
    override lateinit var destinationMapper: PersonalInfoDestinationMapper

    @Inject
    lateinit var avatarPresentationToUiMapper: StockAvatarMapper

    @Inject
    lateinit var avatarToFileMetadataPresentationMapper: AvatarPathMapper

    @Inject
    lateinit var bitmapCreator: BitmapFileCreator

    /**
     * The getter builds a new map on each access and calls getCardView, so it needs the view. A
     * result under this key restores the card's avatar state from the Bundle.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit>
        get() = mapOf(
            "avatar dialog request code" to getCardView()::restoreAvatarState
        )

    override fun onViewStateChanged(viewState: personinfo.InvitePersonViewState) {
        requireView().findViewById<ActionAppBar>(R.id.person_info_app_bar).apply {
            setActionInLoadingState(viewState.isActionInLoadingState)
            setActionEnabled(viewState.isActionEnabled)
            // isNextStep true gives the "next" title, and false gives "done".
            val actionButtonTitle =
                if (viewState.isNextStep) {
                    getString(R.string.next)
                } else {
                    getString(R.string.done)
                }
            setSaveButtonTitle(actionButtonTitle)
        }
        getCardView().setStockAvatars(viewState.stockAvatars.map {
            // Each mapped item is cast to StockAvatar, so any other result from the mapper throws
            // ClassCastException.
            avatarPresentationToUiMapper.map(it) as AvatarUiModel.StockAvatar
        })
        getCardView().setPersonNameHint(getString(R.string.personal_info_name_input_hint))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ActionAppBar>(R.id.person_info_app_bar).apply {
            setOnActionListener(OnActionBarActionListener())
            setBackgroundColor(resolveViewThemeColor(R.color.still_100))
        }

        getCardView().apply {
            setupAvatarSelector(childFragmentManager)
            // Each input change rereads both validity checks from the card and sends the pair, not
            // only the field that changed.
            onInputDataChanged = {
                this@PersonInfoFragment.viewModel.onInputValidated(
                    isNameValid = getCardView().isNameValid(),
                    isEmailValid = getCardView().isEmailValid()
                )
            }
            // Email is optional unless the navigation argument marks the MiroNex invitation flow.
            setEmailOptional(!navArgs.isMiroNexInvitationFlow)
        }
    }

    override fun onDialogCommand(
        dialogCommand: ErrorState,
    ) {
        // Only InvalidEmail opens a dialog, and it cannot be cancelled. Every other ErrorState is
        // ignored here.
        if (dialogCommand is InvalidEmail) {
            createDialogOnFragment(
                title = getString(R.string.invite_new_person_invalid_email_dialog_title),
                message = getString(R.string.invite_new_person_invalid_email_dialog_message),
                isCancelable = false
            )
        }
    }

    /**
     * The card is looked up on each call rather than cached.
     */
    private fun getCardView(): PersonInfoCardView {
        return requireView().findViewById(R.id.person_info_card_view)
    }

    private inner class OnActionBarActionListener : ActionAppBar.ActionListener {
        override fun onSaveClicked() {
            viewModel.navigateBack()
        }

        override fun onMenuClicked() {
            // A coroutine is launched because resolveAvatar can suspend while saving a bitmap. The
            // card's name and email are read when the coroutine runs, together with the navigation
            // arguments.
            lifecycleScope.launch {
                viewModel.onNextAction(
                    name = getCardView().getPersonName(),
                    email = getCardView().getPersonEmail(),
                    avatarMetadata = avatarToFileMetadataPresentationMapper.map(resolveAvatar(this@PersonInfoFragment)),
                    deviceMacAddressAssignedToPerson = navArgs.deviceMacAddressAssignedToPerson,
                    isMiroNexInvitationFlow = navArgs.isMiroNexInvitationFlow,
                )
            }
        }
    }
}
