package transition

import androidx.annotation.ColorRes

/** What the optional LTE gateway screen shows for a transition state (for its fragment). */
data class OptionalLteGatewayUiModel(
    val isProgressHidden: Boolean,
    val isPodStatusHidden: Boolean,
    val podStatusText: String,
    @ColorRes val podStatusColorRes: Int,
    val actionText: String,
)
