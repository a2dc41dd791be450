/*
 * Lets the user edit a person's name, email and avatar, loaded for the person id passed in the
 * navigation arguments. The view model pushes view states into onViewStateChanged, which records
 * the loaded email, name and image URL in fields and fills the inputs, the avatar selector and the
 * email validator. Text listeners revalidate the inputs and enable the app bar action only when
 * they pass. The app bar's menu callback builds a request from the values that differ from those
 * recorded fields and sends it to the view model, while its save callback only navigates back.
 * Errors come back through onDialogCommand as a banner or a dialog.
 */
package com.galdenix.residential.ui.personalinfo

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import profile.ProfileType
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.avatar.AvatarSelectorView
import com.galdenix.common.ui.avatar.model.AvatarUiModel
import com.galdenix.common.ui.cachestorage.BitmapFileCreator
import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.common.ui.core.widgets.input.validation.EmailTextValidator
import com.galdenix.residential.presentation.editperson.EditPersonalInfoViewModel
import com.galdenix.residential.presentation.editperson.model.UpdatePersonRequestPresentationKey
import com.galdenix.residential.presentation.editperson.model.UpdatePersonRequestPresentationKey.EMAIL
import com.galdenix.residential.presentation.editperson.model.UpdatePersonRequestPresentationKey.NAME
import com.galdenix.residential.presentation.editperson.model.UpdatePersonRequestPresentationKey.PROFILE_IMAGE
import com.galdenix.residential.ui.personalinfo.exception.DuplicatePersonEmailUiException
import com.galdenix.residential.ui.personalinfo.exception.InvalidPersonEmailUiException
import com.plumewifi.plume.R
import dagger.hilt.android.AndroidEntryPoint
import app.common.destination.DestinationMapper
import personalinfo.DuplicateEmailAddressDialogCommand
import personalinfo.EditPersonalInfoViewState
import personalinfo.InvalidEmailAddressError as InvalidPersonEmailDialogCommand
import personalinfo.PersonNotFoundError as PersonNotFoundDialogCommand
import app.personinfo2.UpdatePersonalInfoPresentationModel as UpdatePersonRequestPresentation
import app.valranor.contract.ErrorState
import validators.RequiredValidator as NameTextValidator
import validator.OptionalEmailTextValidator
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.notification.banner.NotificationBannerShower.showNotificationBanner
import app.personinfo.EditPersonalInfoFragmentArgs
import app.mapping.AvatarPathMapper
import app.mapping.PersonalInfoDestinationMapper
import app.avatar2.StockAvatarMapper
import app.color.resolveViewThemeColor
import ui.dialog.helpers.showUiException
import app.ui.view2.visibleIf as setVisibleIf

@AndroidEntryPoint
class EditPersonalInfoFragment : Hilt_EditPersonalInfoFragment<EditPersonalInfoViewState, ErrorState>() {

    @Inject
    override lateinit var destinationMapper: PersonalInfoDestinationMapper

    @Inject
    lateinit var avatarPresentationToUiMapper: StockAvatarMapper

    @Inject
    lateinit var avatarToFileMetadataPresentationMapper: AvatarPathMapper

    @Inject
    lateinit var bitmapCreator: BitmapFileCreator

    override val viewModel: EditPersonalInfoViewModel by viewModels()
    override val layoutId = R.layout.fragment_edit_personal_info
    /**
     * A child result under this key is handed to the avatar selector's restoreState; the bound
     * reference reads avatarSelectorView, so this getter needs the view to exist.
     */
    override val extraChildResultListeners: Map<String, (Bundle) -> Unit>
        get() = mapOf(
            "avatar dialog request code" to avatarSelectorView::restoreState
        )

    private val args: EditPersonalInfoFragmentArgs by navArgs()

    /**
     * Values from the last view state, used as the baseline for change detection; they stay empty
     * until the first state arrives.
     */
    private var email = ""
    private var name = ""
    private var imageUrl = ""


    /**
     * Each getter looks the view up again through requireView, so calling it before the view is
     * created or after it is destroyed throws.
     */
    private val appBar get() = requireView().findViewById<ActionAppBar>(R.id.edit_personal_info_app_bar)
    private val avatarSelectorView get() = requireView().findViewById<AvatarSelectorView>(R.id.edit_personal_info_avatar_selector_view)
    private val emailInput get() = requireView().findViewById<InputFieldView>(R.id.edit_personal_info_email_input)
    private val nameInput get() = requireView().findViewById<InputFieldView>(R.id.edit_personal_info_name_input)

    /**
     * Email is checked only if the name passed and the email field is visible: a valid name with a
     * hidden email field enables the action, and an invalid name disables it without checking
     * email.
     */
    private fun updateSaveButtonState() {
        val isNameValis = nameInput.validateText(true)
        val isEmailValid = isNameValis &&
            (emailInput.visibility != View.VISIBLE || emailInput.validateText(true))
        appBar.setActionEnabled(isNameValis && isEmailValid)
    }

    /**
     * ErrorState types not listed here are ignored; both dialogs use the same request key.
     */
    override fun onDialogCommand(dialogCommand: ErrorState) {
        when (dialogCommand) {
            is PersonNotFoundDialogCommand -> showNotificationBanner(
                requireContext(),
                NotificationState.NotificationMessage(
                    getString(R.string.person_detail_person_not_found_error),
                )
            )
            is InvalidPersonEmailDialogCommand -> showUiException(
                InvalidPersonEmailUiException.INSTANCE,
                "UI exception dialog request code"
            )
            is DuplicateEmailAddressDialogCommand -> showUiException(
                DuplicatePersonEmailUiException(
                    dialogCommand.personName
                ),
                "UI exception dialog request code"
            )
        }
    }

    override fun onViewStateChanged(viewState: EditPersonalInfoViewState) {
        email = viewState.email
        name = viewState.name
        imageUrl = viewState.imageUrl
        requireView().findViewById<View>(R.id.app_access_loading_indicator_view).setVisibleIf(viewState.isDataLoading)
        requireView().findViewById<View>(R.id.edit_personal_info_view).setVisibleIf(!viewState.isDataLoading)
        // Enabled whenever loading ends, before any validation; the next text change runs
        // updateSaveButtonState and may disable it again.
        appBar.setActionEnabled(!viewState.isDataLoading)
        nameInput.text = viewState.name
        emailInput.setVisibleIf(viewState.canUpdateEmail)
        emailInput.text = viewState.email
        // With a loaded email the field uses EmailTextValidator, while an empty loaded email gets
        // OptionalEmailTextValidator and the optional hint.
        val validator = when {
            viewState.email.isNotBlank() -> {
                emailInput.hint = getString(R.string.personal_info_email_input_hint)
                EmailTextValidator(resources)
            }
            else -> {
                emailInput.hint = getString(R.string.personal_info_email_optional_input_hint)
                OptionalEmailTextValidator(resources)
            }
        }
        emailInput.textValidator = validator

        if (viewState.imageUrl.isNotBlank()) {
            val imageUri = Uri.parse(viewState.imageUrl)
            // Inserting at index 0 puts the person's current image first; an image already present
            // in the custom avatars is not inserted again.
            val currentAvatar = when {
                // Stock profile URLs are mapped to local drawable URIs from the selector; any
                // other URL is used as it is.
                ProfileType.ProfileMan.matchesUrl(imageUri.toString()) -> AvatarUiModel.Avatar(
                    avatarSelectorView.getResourceUri(R.drawable.profile_man)
                )
                ProfileType.ProfileWoman.matchesUrl(imageUri.toString()) -> AvatarUiModel.Avatar(
                    avatarSelectorView.getResourceUri(R.drawable.profile_woman)
                )
                ProfileType.ProfileNeutral.matchesUrl(imageUri.toString()) -> AvatarUiModel.Avatar(
                    avatarSelectorView.getResourceUri(R.drawable.ic_neutral_avatar_icon)
                )
                else -> AvatarUiModel.Avatar(imageUri)
            }
            if (avatarSelectorView.customAvatars.none { it.uri == currentAvatar.uri }) {
                avatarSelectorView.customAvatars.add(0, currentAvatar)
            }
        }
        // Replaced on every state; the cast throws if the mapper returns anything other than a
        // StockAvatar.
        avatarSelectorView.stockAvatars = viewState.avatars
            .map { value -> avatarPresentationToUiMapper.map(value) as AvatarUiModel.StockAvatar }

    }

    /**
     * A selected stock avatar is passed through bitmapCreator.saveToBitmap and rewrapped with the
     * URI it returns, and a custom avatar is returned unchanged.
     */
    private suspend fun avatar(): AvatarUiModel {
        return when (val avatarSelected = avatarSelectorView.getSelectedAvatar()) {
            is AvatarUiModel.StockAvatar -> AvatarUiModel.StockAvatar(bitmapCreator.saveToBitmap(avatarSelected.uri))
            is AvatarUiModel.Avatar -> avatarSelected
        }
    }

    // Only the values that differ from the loaded view state are sent.
    private suspend fun updatePersonRequest() =
        UpdatePersonRequestPresentation(
            profileId = args.personId,
            updatePersonRequest = mutableMapOf<UpdatePersonRequestPresentationKey, Any>().apply {
                val isEmailChanged = email != emailInput.text
                if (isEmailChanged) {
                    put(EMAIL, emailInput.text)
                }
                val isNameChanged = name != nameInput.text
                if (isNameChanged) {
                    put(NAME, nameInput.text)
                }
                // An empty loaded image URL parses to an empty Uri, so any selected avatar with a
                // non-empty URI counts as a change.
                val isImageChanged =
                    avatar().uri != Uri.parse(imageUrl)
                if (isImageChanged) {
                    put(
                        PROFILE_IMAGE,
                        avatarToFileMetadataPresentationMapper.map(avatar())
                    )
                }
            }
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar.apply {
            setOnActionListener(OnActionBarActionListener())
            setBackgroundColor(resolveViewThemeColor(R.color.still_100))
            // Disabled until a view state or a valid edit enables it.
            setActionEnabled(false)
        }
        // Starts loading for the person id from the navigation arguments; results arrive later in
        // onViewStateChanged.
        viewModel.onViewCreated(personId = args.personId)
        // Gives the selector the child fragment manager, matching the child result listener
        // declared above.
        avatarSelectorView.fragmentManager = childFragmentManager
        nameInput.apply {
            addTextChangeListener { updateSaveButtonState() }
            // Only the name gets a fixed validator; the email validator is chosen per view state.
            textValidator = NameTextValidator(resources)
        }
        emailInput.apply {
            addTextChangeListener { updateSaveButtonState() }
        }
    }

    /**
     * Inner, so the callbacks can reach viewModel and the suspend updatePersonRequest.
     */
    inner class OnActionBarActionListener(
    ) : ActionAppBar.ActionListener {
        override fun onSaveClicked() {
            viewModel.navigateBack()
        }

        override fun onMenuClicked() {
            // The request is built inside lifecycleScope because avatar() suspends, and the work
            // is cancelled if the fragment's lifecycle is destroyed first.
            lifecycleScope.launch {
                viewModel.updatePerson(updatePersonRequest())
            }
        }
    }
}
