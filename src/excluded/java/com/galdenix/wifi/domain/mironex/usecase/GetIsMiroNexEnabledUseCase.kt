package com.galdenix.wifi.domain.mironex.usecase

import zk.UseCase

/**
 * Use case with no input that reports whether outside-home protection is enabled.
 */
interface GetIsMiroNexEnabledUseCase : UseCase<Unit, Boolean>
