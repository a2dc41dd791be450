/*
 * Builds a MiroNexDeviceDomainModel from a device data model plus caller-supplied context. The
 * enablement state comes from MiroNexEnablementMapper, which is fed the same current-device flag
 * computed here.
 */
package com.galdenix.mironex.data

import com.galdenix.wifi.data.device.model.DeviceDataModel
import app.jalrolio.domain.MiroNexDeviceDomainModel
import app.jalrolio.domain.PersonAssignment
import mapper.DomainMapper

class MiroNexDeviceDomainMapper(
    private val miroNexEnablementStateDomainMapper: MiroNexEnablementMapper,
) : DomainMapper<MiroNexDeviceDomainMapper.MapperInput, MiroNexDeviceDomainModel>() {

    /**
     * Person assignment becomes Assigned with the device's personId when that id is non-null,
     * otherwise Unassigned. The current-device check is evaluated twice: once for the model field
     * and once for the enablement input.
     */
    override fun map(input: MapperInput): MiroNexDeviceDomainModel {
        return MiroNexDeviceDomainModel(
            name = input.device.name,
            macAddress = input.device.macAddress,
            isCurrentDevice = isMiroNexEnabled(input),
            iconResourceName = input.device.iconResourceName,
            personImageUrl = input.personImageUrl,
            personAssignment = input.device.personId?.let { PersonAssignment.Assigned(it) } ?: PersonAssignment.Unassigned,
            miroNexEnablementState = miroNexEnablementStateDomainMapper.map(
                MiroNexEnablementMapper.MapperInput(
                    miroNexDataModel = input.device.miroNex,
                    isCurrentDevice = isMiroNexEnabled(input),
                    isDeviceMiroNexNotSetUp = input.isDeviceMiroNexNotSetUp,
                )
            ),
        )
    }

    /**
     * True if any one of three checks holds: the caller marked the device as this one, the given
     * uuid is non-empty and equals the device's miroNex uuid, or the device's own mobile-app-uuid
     * flag is set.
     */
    fun isMiroNexEnabled(input: MapperInput): Boolean = input.isThisDevice ||
            (input.uuid.isNotEmpty() && input.uuid == input.device.miroNex.uuid) ||
            input.device.isCurrentDeviceMobileAppUuid

    data class MapperInput(
        val device: DeviceDataModel,
        val isThisDevice: Boolean,
        val uuid: String,
        val isDeviceMiroNexNotSetUp: Boolean,
        val personImageUrl: String,
    )
}
