/*
 * Contract for a no-input background use case that produces the information state for Wi-Fi
 * verification.
 */
package com.galdenix.onboarding.domain.verifywifinetwork.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import kotlin.Unit
import ui.information.InformationState

abstract class GetVerifyWifiInformationUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : BackgroundExecuteUseCase<Unit, InformationState>(
    coroutineContextProvider
)
