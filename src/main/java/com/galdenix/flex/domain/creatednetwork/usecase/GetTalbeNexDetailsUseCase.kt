/*
 * Fixes a ContinuousExecuteUseCase to a Unit request and a TalbeNexDetailsDomainModel result,
 * handing the dispatchers to the base constructor unchanged.
 */
package com.galdenix.flex.domain.creatednetwork.usecase

import app.domain.repository.CoroutineDispatchers
import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase
import flex.network.domain.TalbeNexDetailsDomainModel

abstract class GetTalbeNexDetailsUseCase(
    coroutineContextProvider: CoroutineDispatchers
) : ContinuousExecuteUseCase<Unit, TalbeNexDetailsDomainModel>(coroutineContextProvider) {
}
