/*
 * Implements the settings update by passing the request straight to the repository and returning
 * its result, with no validation or mapping in between.
 */
package com.galdenix.mironex.domain

import app.domain.repository.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import app.jalrolio.domain.MiroNexDeviceSettingsRequestDomainModel
import outsidehomemodel.UpdateMiroNexSettingsResult as MiroNexSettingsResult
import outsidehomerepository.MiroNexRepository

internal class UpdateMiroNexSettingsUseCaseImpl(
    private val miroNexRepository: MiroNexRepository,
    coroutineContextProvider: CoroutineDispatchers
) : UpdateMiroNexSettingsUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: MiroNexDeviceSettingsRequestDomainModel,
        scope: CoroutineScope
    ): MiroNexSettingsResult {
        // The scope argument is unused, so whatever the repository returns or throws goes straight
        // back to the base class.
        return miroNexRepository.updateMiroNexSettings(request)
    }
}
