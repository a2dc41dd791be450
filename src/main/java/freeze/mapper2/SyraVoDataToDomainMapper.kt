/*
 * Converts a SyraVo data model to its domain model. Each interval is mapped through the injected
 * interval mapper, and the model is marked selected when its id equals the given active freeze id.
 */
package freeze.mapper2

import app.freeze2.SyraVoDomainModel
import app.freeze2.SyraVoIntervalDomainModel
import mapper.DomainMapper
import freeze.model2.SyraVoDataModel

class SyraVoDataToDomainMapper(
    private val syraVoIntervalDataToDomainMapper: SyraVoIntervalDataToDomainMapper,
) : DomainMapper<SyraVoDataToDomainMapper.MapperInput, SyraVoDomainModel>() {
    override fun map(input: MapperInput): SyraVoDomainModel {
        val inputModel = input
        val syraVoDataModel = inputModel.syraVo

        val syraVoIntervalDomainModels = syraVoDataModel.schedules.map {
            syraVoIntervalDataToDomainMapper.map(it)
        }
        // Exact string equality decides selection, so an id that differs only in case or
        // whitespace is not selected.
        val isSelected = inputModel.activeFreezeId == syraVoDataModel.id

        return SyraVoDomainModel(
            id = syraVoDataModel.id,
            name = syraVoDataModel.name,
            schedule = syraVoIntervalDomainModels,
            isSelected = isSelected,
        )
    }

    /**
     * activeFreezeId is only compared against syraVo.id; it is not copied into the result.
     */
    data class MapperInput(
        val syraVo: SyraVoDataModel,
        val activeFreezeId: String,
    )
}
