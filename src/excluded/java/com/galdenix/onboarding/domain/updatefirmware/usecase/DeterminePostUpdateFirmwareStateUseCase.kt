/*
 * Contract for a use case that takes no input and yields a DeterminePostUpdateFirmwareStateResult.
 */
package com.galdenix.onboarding.domain.updatefirmware.usecase

import com.galdenix.common.domain.base.usecase.UseCase
import com.galdenix.onboarding.domain.updatefirmware.model.DeterminePostUpdateFirmwareStateResult

interface DeterminePostUpdateFirmwareStateUseCase : UseCase<Unit, DeterminePostUpdateFirmwareStateResult>
