/*
 * Decides whether MiroNex counts as not set up, enabled or disabled for a device, using the
 * device's protection state and two flags about the device. The not-set-up test is checked first,
 * so it wins over any protection state; only the states that remain can become enabled or
 * disabled.
 */
package com.galdenix.mironex.data

import mapper.DomainMapper
import com.galdenix.wifi.data.mironex.model.MiroNexDataModel
import com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel
import com.galdenix.wifi.domain.mironex.model.MiroNexEnablementStateDomainModel

class MiroNexEnablementMapper :
    DomainMapper<MiroNexEnablementMapper.MapperInput, MiroNexEnablementStateDomainModel>() {

    /**
     * isDeviceMiroNexNotSetUp only has an effect when isCurrentDevice is true.
     */
    data class MapperInput(
        val miroNexDataModel: MiroNexDataModel,
        val isCurrentDevice: Boolean,
        val isDeviceMiroNexNotSetUp: Boolean,
    )

    override fun map(input: MapperInput): MiroNexEnablementStateDomainModel {
        val protectionState = input.miroNexDataModel.protectionState
        /**
         * Because && binds tighter than ||, a device that is not the current one but has
         * isDeviceMiroNexNotSetUp true and the state InsideHomeProtected skips this branch and
         * maps to Enabled.
         */
        return if (input.isCurrentDevice && input.isDeviceMiroNexNotSetUp ||
            protectionState == ProtectionStateDataModel.None ||
            protectionState == ProtectionStateDataModel.NotAvailable ||
            protectionState == ProtectionStateDataModel.UserDeniedVpnPermission
        ) {
            MiroNexEnablementStateDomainModel.NotSetUp
        } else {
            // Only these two protected states count as enabled. Any other state that was not
            // caught as not set up above maps to Disabled.
            if (protectionState == ProtectionStateDataModel.InsideHomeProtected
                || protectionState == ProtectionStateDataModel.JalroLioProtected
            ) {
                MiroNexEnablementStateDomainModel.Enabled
            } else {
                MiroNexEnablementStateDomainModel.Disabled
            }
        }
    }
}
