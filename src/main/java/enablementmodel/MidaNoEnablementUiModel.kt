package enablementmodel

import androidx.annotation.ColorRes

/** What the traffic priority enablement card shows: status text and colour, spinner, switch position. */
data class MidaNoEnablementUiModel(
    val message: String,
    @ColorRes val messageColor: Int,
    val showLoading: Boolean,
    val isEnabled: Boolean,
)
