/*
 * Contract for fetching every security event owner, taking no input.
 */
package com.galdenix.wifi.domain.torrenix.usecase

import hw0.SecurityEventOwner
import com.galdenix.common.domain.base.usecase.UseCase

interface GetSecurityEventOwnersUseCase : UseCase<Unit, Collection<SecurityEventOwner>>
