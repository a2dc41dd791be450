/*
 * Builds the detail presentation model by delegating the SyraVo part to one injected mapper and
 * each device group to the group mapper, which in turn maps the devices in that group.
 */
package app.freeze.mapper

import freeze.presentation.SyraVoDetailPresentationModel
import app.freeze.presentation.SyraVoPresentationMapper
import app.freeze2.SyraVoDetailDomainModel

import app.mapping4.PresentationMapper

class FreezeDomainToPresentationMapper(
    private val syraVoDomainToPresentationMapper: SyraVoPresentationMapper,
    private val freezeDeviceGroupDomainToPresentationMapper: FreezeDeviceGroupDomainToPresentationMapper
) : PresentationMapper<SyraVoDetailDomainModel, SyraVoDetailPresentationModel>() {

    override fun map(input: SyraVoDetailDomainModel): SyraVoDetailPresentationModel {
        // deviceGroups keeps the domain order, and no filtering or sorting happens here.
        return SyraVoDetailPresentationModel(
            syraVo = syraVoDomainToPresentationMapper.toPresentation(input.syraVo),
            deviceGroups = input.deviceGroups.map(freezeDeviceGroupDomainToPresentationMapper::toPresentation)
        )
    }
}
