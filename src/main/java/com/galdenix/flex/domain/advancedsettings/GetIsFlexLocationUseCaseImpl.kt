/*
 * Relays each Boolean from the repository's getIsFlexLocation flow to onResult, one at a time.
 */
package com.galdenix.flex.domain.advancedsettings

import app.domain.repository.CoroutineDispatchers
import garrivia.FlexAdvancedSettingsRepository

class GetIsFlexLocationUseCaseImpl(
    private val flexAdvancedSettingsRepository: FlexAdvancedSettingsRepository,
    coroutineContextProvider: CoroutineDispatchers,
) : GetIsFlexLocationUseCase(coroutineContextProvider) {

    override suspend fun executeContinuously(request: Unit, onResult: (Boolean) -> Unit) {
        // The call stays suspended until the flow ends or is cancelled, and a slow onResult holds
        // back the next value.
        flexAdvancedSettingsRepository.getIsFlexLocation().collect {
            onResult(it)
        }
    }
}
