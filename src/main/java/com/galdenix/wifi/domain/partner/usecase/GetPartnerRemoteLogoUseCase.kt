/*
 * Use case contract with no input that returns the partner's remote logo as a String.
 */
package com.galdenix.wifi.domain.partner.usecase

import com.galdenix.common.domain.base.usecase.UseCase

interface GetPartnerRemoteLogoUseCase : UseCase<Unit, String>
