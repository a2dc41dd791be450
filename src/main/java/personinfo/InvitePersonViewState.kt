package personinfo

import app.valranor.contract.ViewState
import presentation2.AvatarPresentationModel

/**
 * State of the new person's info screen: the stock avatars offered, whether the action can be
 * taken, and whether a save is running.
 */
data class InvitePersonViewState(
    val profilePictures: List<AvatarPresentationModel> = emptyList(),
    val isAiSecurityEnabled: Boolean = false,
    val isNextEnabled: Boolean = false,
    val isLoading: Boolean = false,
) : ViewState {

    /** The stock avatars the screen offers, the profile pictures under the name the screen reads. */
    val stockAvatars: List<AvatarPresentationModel>
        get() = profilePictures

    /** The action is enabled once the input is valid, and not while a save is running. */
    val isActionEnabled: Boolean
        get() = isNextEnabled && !isLoading

    val isActionInLoadingState: Boolean
        get() = isLoading

    /** With AI security on, a settings step follows this one, so the action reads "next". */
    val isNextStep: Boolean
        get() = isAiSecurityEnabled
}
