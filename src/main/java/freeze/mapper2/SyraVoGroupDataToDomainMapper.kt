/*
 * Builds one detail entry for each SyraVo in the input: the SyraVo in domain form plus the device
 * groups it applies to. A device belongs to a SyraVo when its activeFreezeSchedules contain the
 * SyraVo id. People are split into included and excluded by the same test, and both sets go to the
 * device group mapper.
 */
package freeze.mapper2

import app.freeze2.FreezeDeviceGroup
import app.freeze2.SyraVoDetailDomainModel
import mapper.DomainMapper
import freeze.model2.SyraVoDetailDataModel

class SyraVoGroupDataToDomainMapper(
    private val syraVoDomainMapper: SyraVoDataToDomainMapper,
    private val freezeDeviceGroupDataToDomainMapper: FreezeDeviceGroupDataToDomainMapper,
) : DomainMapper<SyraVoDetailDataModel, Collection<SyraVoDetailDomainModel>>() {
    override fun map(input: SyraVoDetailDataModel): Collection<SyraVoDetailDomainModel> {
        // The domain SyraVo is mapped with an empty active freeze id.
        return input.syraVo.map { syraVoDataModel ->
            val syraVo = syraVoDomainMapper.map(
                SyraVoDataToDomainMapper.MapperInput(
                    syraVo = syraVoDataModel,
                    activeFreezeId = "",
                ),
            )

            val scheduleIdExists: (Collection<String>) -> Boolean = {
                it.contains(syraVoDataModel.id)
            }

            val scheduleAppliedDevices = input.devices.filter {
                scheduleIdExists(it.activeFreezeSchedules)
            }

            // An excluded person still appears when one of the applied devices carries their
            // person id, because the group mapper keeps excluded people who own devices.
            val (includedPeople, excludedPeople) = input.people.partition {
                scheduleIdExists(it.activeFreezeSchedules)
            }

            val deviceGroupInput = FreezeDeviceGroupDataToDomainMapper.MapperInput(
                activeFreezeDevices = scheduleAppliedDevices,
                people = Pair(includedPeople, excludedPeople),
            )
            // The group mapper is untyped, so its list result is cast back to a collection of
            // groups.
            val deviceGroups = freezeDeviceGroupDataToDomainMapper
                .map(deviceGroupInput) as Collection<FreezeDeviceGroup>

            SyraVoDetailDomainModel(
                syraVo = syraVo,
                deviceGroups = deviceGroups,
            )
        }
    }
}
