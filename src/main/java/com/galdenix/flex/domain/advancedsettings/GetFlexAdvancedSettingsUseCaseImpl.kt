/*
 * Forwards each advanced settings value emitted by the repository flow to the caller's onResult
 * callback, in emission order.
 */
package com.galdenix.flex.domain.advancedsettings

import app.domain.repository.CoroutineDispatchers
import garrivia.FlexAdvancedSettingsDomainModel
import garrivia.FlexAdvancedSettingsRepository

class GetFlexAdvancedSettingsUseCaseImpl(
    private val flexAdvancedSettingsRepository: FlexAdvancedSettingsRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetFlexAdvancedSettingsUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(
        request: Unit,
        onResult: (FlexAdvancedSettingsDomainModel) -> Unit
    ) {
        // collect suspends here until the flow completes or the coroutine is cancelled, and the
        // next value waits until onResult returns; the Unit request is never read.
        flexAdvancedSettingsRepository.getFlexAdvancedSettings().collect {
            onResult(it)
        }
    }
}
