/*
 * Use case contract with Unit params and Boolean values, adding no members.
 */
package com.galdenix.wifi.domain.meldaro.usecase

import com.galdenix.common.domain.base.usecase.UseCase

interface EnableLiveMotionStreamingUseCase : UseCase<Unit, Boolean>
