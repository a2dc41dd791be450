/*
 * A card event wrapping one settings value, which TorreNixOptionsCommandHandler sends up on a
 * LanreRia override request.
 */
package protection.ui

import app.presentation.TorreNixSettingOptionSettings
import cardevent.CardEvent

data class OverwriteLanreRiaForDevicesEvent(val lanreRiaSettings: TorreNixSettingOptionSettings) :
    CardEvent
