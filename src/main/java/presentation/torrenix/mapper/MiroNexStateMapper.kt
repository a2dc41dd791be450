/*
 * Translates a device's domain enablement state into the display protection state: Enabled becomes
 * ProtectedState and Disabled becomes UnprotectedState.
 */
package presentation.torrenix.mapper

import app.presentation.MiroNexDeviceSettingsItemPresentationModel
import com.galdenix.wifi.domain.mironex.model.MiroNexEnablementStateDomainModel
import app.mapping4.PresentationMapper

class MiroNexStateMapper :
    PresentationMapper<MiroNexEnablementStateDomainModel, MiroNexDeviceSettingsItemPresentationModel.DeviceProtectionState>() {
    /**
     * The when has no else, so every domain state needs an explicit entry here or the code will
     * not compile.
     */
    override fun map(
        input: MiroNexEnablementStateDomainModel
    ): MiroNexDeviceSettingsItemPresentationModel.DeviceProtectionState =
        when (input) {
            MiroNexEnablementStateDomainModel.Enabled -> MiroNexDeviceSettingsItemPresentationModel.DeviceProtectionState.ProtectedState
            MiroNexEnablementStateDomainModel.Disabled -> MiroNexDeviceSettingsItemPresentationModel.DeviceProtectionState.UnprotectedState
            // A device that was never set up shows as pending rather than as unprotected.
            MiroNexEnablementStateDomainModel.NotSetUp -> MiroNexDeviceSettingsItemPresentationModel.DeviceProtectionState.PendingState
        }
}
