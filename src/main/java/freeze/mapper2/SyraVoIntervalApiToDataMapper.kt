/*
 * Converts a SyraVo interval API model, cast from the untyped input, into data: a missing start
 * becomes empty, a missing end becomes "00:00" and missing days become an empty list.
 */
package freeze.mapper2

import freeze.model2.SyraVoApiModel
import freeze.model2.SyraVoIntervalDataModel
import mapper.DomainMapper
class SyraVoIntervalApiToDataMapper : DomainMapper<Any, Any>() {
    override fun map(input: Any): Any {
        val syraVoIntervalApiModel = input as SyraVoApiModel.SyraVoIntervalApiModel
        return SyraVoIntervalDataModel(
            start = syraVoIntervalApiModel.startTime.orEmpty(),
            end = syraVoIntervalApiModel.endTime ?: "00:00",
            daysOfWeek = syraVoIntervalApiModel.daysOfWeek ?: listOf(),
        )
    }
}
