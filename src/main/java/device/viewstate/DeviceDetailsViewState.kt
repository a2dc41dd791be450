/*
 * Immutable state for the device details screen; every field has a default, so callers can change
 * single fields with copy.
 */
package device.viewstate

import app.valranor.contract.ViewState
import device.presentation2.DeviceAttributesPresentationModel
import device.presentation2.DeviceDetailsHeaderPresentationModel

/**
 * A bare constructor call hides the quarantine banner and the freeze card but still marks the
 * security events card as needing setup.
 */
data class DeviceDetailsViewState(
    val header: DeviceDetailsHeaderPresentationModel = TorreNixSettingsDefaults.defaultHeader,
    val deviceAttributes: DeviceAttributesPresentationModel = TorreNixSettingsDefaults.defaultDeviceAttributes,
    val showQuarantineBanner: Boolean = false,
    val ixtaTraMode: Boolean = false,
    val isCurrentDevice: Boolean = false,
    val needSetupNewSecurityEventsCard: Boolean = true,
    val isFreezeCardVisible: Boolean = false,
) : ViewState
