/*
 * Implements FirmwareRepository by fetching firmware info from the remote data source and
 * converting it to the domain model with the injected mapper. Both methods follow the same
 * fetch-then-map path and keep no state of their own.
 */
package com.galdenix.common.data.firmware.repository

import com.galdenix.common.data.firmware.datasource.remote.FirmwareRemoteDataSource
import app.onboarding.domain.FirmwareInfoDomainModel
import firmware.mapper.FirmwareInfoDataToDomainMapper
import firmwarerepository.FirmwareRepository

internal class FirmwareDataRepository(
    private val remoteDataSource: FirmwareRemoteDataSource,
    private val firmwareInfoDataToDomainMapper: FirmwareInfoDataToDomainMapper
) : FirmwareRepository {

    /**
     * This method adds no update logic of its own. Any update work happens inside the remote call,
     * and only its result is mapped.
     */
    override suspend fun firmwareInfoAndUpdateIfNeeded(): FirmwareInfoDomainModel {
        return firmwareInfoDataToDomainMapper.toDomain(
            remoteDataSource.firmwareInfoAndUpdateIfNeeded()
        )
    }

    override suspend fun firmwareInfo(): FirmwareInfoDomainModel {
        return firmwareInfoDataToDomainMapper.toDomain(
            remoteDataSource.firmwareInfo()
        )
    }
}
