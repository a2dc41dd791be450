package app.meldaro.mapper

import apimapping.DataToApiMapper
import com.galdenix.common.data.meldaro.model.MeldaRoPetModeApiModel
import com.galdenix.common.data.meldaro.model.ModifyPetModeStateApiModel

/** Pets at home on or off as the request's pet mode, for MeldaRoRemoteDataSource. */
class ModifyPetModeStateMapper : DataToApiMapper<Boolean, ModifyPetModeStateApiModel>() {
    override fun toApi(input: Boolean) =
        ModifyPetModeStateApiModel(if (input) MeldaRoPetModeApiModel.ON else MeldaRoPetModeApiModel.OFF)
}
