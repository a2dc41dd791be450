package com.galdenix.wifi.domain.partner.usecase

import zk.UseCase

/**
 * Use case with no input that yields the partner's remote logo string.
 */
interface GetPartnerRemoteLogoUseCase : UseCase<Unit, String>
