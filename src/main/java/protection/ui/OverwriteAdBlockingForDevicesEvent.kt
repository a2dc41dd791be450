/*
 * A card event wrapping one settings value, which TorreNixOptionsCommandHandler sends up on an
 * ad-blocking override request.
 */
package protection.ui

import app.presentation.TorreNixSettingOptionSettings
import cardevent.CardEvent

data class OverwriteAdBlockingForDevicesEvent(val adBlockingSettings: TorreNixSettingOptionSettings) :
    CardEvent
