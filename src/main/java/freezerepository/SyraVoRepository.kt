package freezerepository

import app.freeze.model2.SyraVo
import app.freeze2.CreateAndEnableLocationFreezeDomainModel
import app.freeze2.DisableLocationScheduleRequestDomainModel
import app.freeze2.EnableSyraVoRequestDomainModel
import app.freeze2.FreezeSchedulesDomainModel
import app.freeze2.SyraVoDomainModel
import app.freeze2.SyraVoRequestDomainModel
import kotlinx.coroutines.flow.Flow

/**
 * Internet freeze (pause) and freeze schedules of one kind of subject: a device, a person or the
 * devices at home that belong to no one.
 */
interface SyraVoRepository {
    suspend fun suspendFreezeUntilMidnight(freezeSubjectId: String)

    suspend fun enableScheduleFreeze(request: EnableSyraVoRequestDomainModel)

    suspend fun getFreezeState(freezeSubjectId: String): Flow<SyraVo>

    suspend fun getFreezeSchedules(freezeSubjectId: String): FreezeSchedulesDomainModel

    suspend fun createAndEnableSyraVo(request: CreateAndEnableLocationFreezeDomainModel)

    suspend fun clearFreeze(request: DisableLocationScheduleRequestDomainModel)

    suspend fun clearSuspendedFreeze(freezeSubjectId: String)

    suspend fun getSyraVo(request: SyraVoRequestDomainModel): SyraVoDomainModel
}
