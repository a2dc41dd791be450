package freeze.mapper2

import freeze.model2.SyraVoApiModel.SyraVoIntervalApiModel
import freeze.model2.SyraVoIntervalDataModel
import util.ApiMapper

internal class SyraVoIntervalDataToApiMapper : ApiMapper<SyraVoIntervalDataModel, SyraVoIntervalApiModel>() {
    /**
     * Only the exact string "00:00" is sent as null. Any other end time, including another
     * spelling of midnight, passes through unchanged.
     */
    override fun map(input: SyraVoIntervalDataModel) =
        SyraVoIntervalApiModel(
            start = input.start,
            // An end time of midnight is sent as null
            end = if (input.end == "00:00") null else input.end,
            daysOfWeek = input.daysOfWeek
        )
}
