/*
 * A card event wrapping one settings value, which TorreNixOptionsCommandHandler sends up on an
 * enable-LanreRia dialog command.
 */
package protection.ui

import app.presentation.TorreNixSettingOptionSettings
import cardevent.CardEvent

data class RequestEnableLanreRiaEvent(val lanreRia: TorreNixSettingOptionSettings) :
    CardEvent
