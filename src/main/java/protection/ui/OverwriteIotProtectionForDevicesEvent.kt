/*
 * A card event wrapping one settings value, which TorreNixOptionsCommandHandler sends up on an
 * IoT-protection override request.
 */
package protection.ui

import app.presentation.TorreNixSettingOptionSettings
import cardevent.CardEvent

data class OverwriteIotProtectionForDevicesEvent(val iotProtectionSettings: TorreNixSettingOptionSettings) :
    CardEvent
