/*
 * Use case contract with no input that answers whether MiroNex is enabled.
 */
package com.galdenix.wifi.domain.mironex.usecase

import com.galdenix.common.domain.base.usecase.UseCase

interface GetIsMiroNexEnabledUseCase : UseCase<Unit, Boolean>
