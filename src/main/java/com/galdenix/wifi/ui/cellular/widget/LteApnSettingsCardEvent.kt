package com.galdenix.wifi.ui.cellular.widget

import event.BaseEvent

/**
 * Events of the APN settings card: a tap on the card sends ApnSettingsClicked to the card's event
 * listener.
 */
sealed class LteApnSettingsCardEvent : BaseEvent() {
    object ApnSettingsClicked : LteApnSettingsCardEvent()
}
