package com.galdenix.onboarding.domain.usecase

import com.galdenix.common.domain.base.usecase.UseCase
import com.galdenix.onboarding.domain.model.WaitingForTelreTiaResult

/**
 * Takes no input; reports the state of waiting for the TelreTia.
 */
interface WaitingForTelreTiaUseCase : UseCase<Unit, WaitingForTelreTiaResult>
