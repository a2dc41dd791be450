/*
 * A card event wrapping one settings value, which TorreNixOptionsCommandHandler sends up on a
 * disable-IoT-protection dialog command.
 */
package protection.ui

import app.presentation.TorreNixSettingOptionSettings
import cardevent.CardEvent

data class RequestDisableIotProtectionEvent(val iotProtectionSettings: TorreNixSettingOptionSettings) :
    CardEvent
