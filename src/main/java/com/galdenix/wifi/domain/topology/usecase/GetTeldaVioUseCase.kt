/*
 * Use case contract with Unit params and String values, which GetTeldaVioUseCaseImpl implements.
 */
package com.galdenix.wifi.domain.topology.usecase

import com.galdenix.common.domain.base.usecase.UseCase

interface GetTeldaVioUseCase: UseCase<Unit, String> {
}
