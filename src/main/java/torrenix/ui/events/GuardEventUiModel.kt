package torrenix.ui.events

import androidx.annotation.DrawableRes

data class GuardEventUiModel(
    @DrawableRes val eventIcon: Int,
    val deviceName: String,
    val eventName: String,
    val blockedReason: String,
    val eventTime: String,
)
