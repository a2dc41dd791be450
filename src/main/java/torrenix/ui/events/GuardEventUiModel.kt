package torrenix.ui.events

import androidx.annotation.DrawableRes
import com.galdenix.torrenix.presentation.guardevents.model.SecurityHostEventPresentationModel

data class GuardEventUiModel(
    @DrawableRes val eventIcon: Int,
    val deviceName: String,
    val eventName: String,
    val blockedReason: String,
    val eventTime: String,
    // The event a Guard events card's row hands its fragment when tapped (GuardEventsTypeCard); the built mappers set none.
    val originalSecurityHostEventPresentationModel: SecurityHostEventPresentationModel? = null,
)
