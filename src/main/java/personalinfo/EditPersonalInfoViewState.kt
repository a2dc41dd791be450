/*
 * View state whose defaults describe data still loading: no avatars, empty name, image URL and
 * email, with email editing allowed.
 */
package personalinfo

import app.valranor.contract.ViewState
import presentation2.AvatarPresentationModel as AvatarSource

data class EditPersonalInfoViewState(
    val avatars: Collection<AvatarSource> = emptyList(),
    val name: String = "",
    val imageUrl: String = "",
    val email: String = "",
    val canUpdateEmail: Boolean = true,
    val isDataLoading: Boolean = true,
) : ViewState
