/*
 * Builds the API form of one schedule interval from its data model, passing the start time and
 * days through unchanged.
 */
package freeze.mapper2

import freeze.model2.SyraVoApiModel.SyraVoIntervalApiModel
import freeze.model2.SyraVoIntervalDataModel
import apimapping.DataToApiMapper as ApiMapper

class SyraVoIntervalDataToApiMapper : ApiMapper<SyraVoIntervalDataModel, SyraVoIntervalApiModel>() {
    /**
     * Only an exact "00:00" end is dropped, and the start time is never replaced with null.
     */
    override fun toApi(input: SyraVoIntervalDataModel) =
        SyraVoIntervalApiModel(
            startTime = input.start,
            // An end time of midnight is sent as null
            endTime = if (input.end == "00:00") null else input.end,
            daysOfWeek = input.daysOfWeek
        )
}
