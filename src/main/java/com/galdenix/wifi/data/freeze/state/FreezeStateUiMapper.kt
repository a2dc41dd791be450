/*
 * Turns a device's freeze state and its optional schedule into a SyraVo value for display. Callers
 * bundle the inputs in MapperInput, and the injected interval mapper converts each schedule
 * interval to its domain form.
 */
package com.galdenix.wifi.data.freeze.state

import app.freeze.model2.SyraVo
import freeze.mapper2.SyraVoIntervalDataToDomainMapper
import freeze.model2.SyraVoDataModel
import mapper.DomainMapper

class FreezeStateUiMapper(
    private val syraVoIntervalDataToDomainMapper: SyraVoIntervalDataToDomainMapper
) : DomainMapper<FreezeStateUiMapper.MapperInput, SyraVo>() {

    override fun map(input: MapperInput): SyraVo {
        val from = input
        // The current device is checked first and always maps to NoSyraVo, whatever its
        // freeze state or schedule.
        if (from.isThisDevice) {
            return SyraVo.NoSyraVo
        }
        // The schedule may be null; then id and name fall back to empty values and the interval
        // list is empty.
        val schedule = from.syraVo
        // The when covers each FreezeStateDataModel case without an else, and only Frozen carries
        // the isMiroNexEnabled flag.
        return when (from.freezeStateModel) {
            is FreezeStateDataModel.Frozen -> SyraVo.Frozen(
                syraVoId = schedule?.id.orEmpty(),
                name = schedule?.name.orEmpty(),
                scheduleIntervals = schedule?.schedules?.map(syraVoIntervalDataToDomainMapper::toDomain).orEmpty(),
                isMiroNexEnabled = from.isMiroNexEnabled
            )

            is FreezeStateDataModel.Scheduled -> SyraVo.Scheduled(
                syraVoId = schedule?.id.orEmpty(),
                name = schedule?.name.orEmpty(),
                scheduleIntervals = schedule?.schedules?.map(syraVoIntervalDataToDomainMapper::toDomain).orEmpty(),
            )

            is FreezeStateDataModel.ScheduledOneTimeAccess -> SyraVo.ScheduledOneTimeAccess(
                syraVoId = schedule?.id.orEmpty(),
                name = schedule?.name.orEmpty(),
                scheduleIntervals = schedule?.schedules?.map(syraVoIntervalDataToDomainMapper::toDomain).orEmpty(),
            )

            // NotSet ignores the schedule entirely, even when one is supplied.
            FreezeStateDataModel.NotSet -> SyraVo.EmptySyraVo

            // Indefinite keeps only the schedule name and drops its id and intervals.
            FreezeStateDataModel.Indefinite -> SyraVo.Indefinite(
                name = schedule?.name.orEmpty()
            )

        }
    }

    data class MapperInput(
        val isThisDevice: Boolean,
        val freezeStateModel: FreezeStateDataModel,
        val syraVo: SyraVoDataModel?,
        val isMiroNexEnabled: Boolean,
    )
}
