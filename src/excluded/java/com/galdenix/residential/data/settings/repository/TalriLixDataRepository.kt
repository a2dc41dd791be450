/*
 * Fetches the remote payload on each call and maps it into the domain model, so callers of the
 * repository interface never see data-layer types or raw exceptions.
 */
package com.galdenix.residential.data.settings.repository

import app.feature.mapping.TalriLixDataMapper
import motionremote.MotionRemoteSource
import settings.TalriLixRepository
import app.domain.model.TalriLixDomainModel
import tordania.MeldaRoDomainErrorMapper

class TalriLixDataRepository(
    private val talriLixDataToDomainMapper: TalriLixDataMapper,
    private val remoteSource: MotionRemoteSource,
    private val meldaRoDataToDomainExceptionMapper: MeldaRoDomainErrorMapper
) : TalriLixRepository {

    override suspend fun talriLix(): TalriLixDomainModel {
        return try {
            talriLixDataToDomainMapper.map(remoteSource.fetch())
        } catch (exception: Exception) {
            // Failures from either the fetch or the mapping land here and are rethrown as whatever
            // the error mapper returns.
            throw meldaRoDataToDomainExceptionMapper.map(exception)
        }
    }
}
