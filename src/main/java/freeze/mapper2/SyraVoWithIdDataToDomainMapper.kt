/*
 * Converts a SyraVo data model to its domain model the same way SyraVoDataToDomainMapper does,
 * except that the domain id comes from the supplied scheduleId instead of the data model's own id.
 */
package freeze.mapper2

import app.freeze2.SyraVoDomainModel
import app.freeze2.SyraVoIntervalDomainModel
import mapper.DomainMapper
import freeze.model2.SyraVoDataModel

class SyraVoWithIdDataToDomainMapper(
    private val syraVoIntervalDataToDomainMapper: SyraVoIntervalDataToDomainMapper,
) : DomainMapper<SyraVoWithIdDataToDomainMapper.MapperInput, SyraVoDomainModel>() {
    override fun map(input: MapperInput): SyraVoDomainModel {
        val inputModel = input
        val syraVoDataModel = inputModel.syraVo

        val syraVoIntervalDomainModels = syraVoDataModel.schedules.map {
            syraVoIntervalDataToDomainMapper.map(it)
        }
        // Selection still compares activeFreezeId with the data model's id, not with scheduleId,
        // so the id shown in the result and the id tested for selection can differ.
        val isSelected = inputModel.activeFreezeId == syraVoDataModel.id

        return SyraVoDomainModel(
            id = inputModel.scheduleId,
            name = syraVoDataModel.name,
            schedule = syraVoIntervalDomainModels,
            isSelected = isSelected,
        )
    }

    data class MapperInput(
        val syraVo: SyraVoDataModel,
        val scheduleId: String,
        val activeFreezeId: String,
    )
}
