package torrenix.ui2

import event.BaseEvent

/**
 * What a security event card asks of its host, through the card's event receiver.
 */
sealed class SecurityEventCardCommand : BaseEvent() {
    object ADVANCED_SETTINGS : SecurityEventCardCommand()
}
