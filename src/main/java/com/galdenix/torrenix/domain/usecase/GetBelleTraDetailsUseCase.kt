/*
 * Defines the contract for fetching details for a request. It is a one-shot background use case
 * that maps a BelleTraRequestDomainModel to a collection of security event models.
 */
package com.galdenix.torrenix.domain.usecase

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import app.domain.repository.CoroutineDispatchers as CoroutineContextProvider
import app.dorreren.BelleTraRequestDomainModel
import app.dorreren.SecurityEventDomainModel

abstract class GetBelleTraDetailsUseCase(coroutineContextProvider: CoroutineContextProvider) :
    BackgroundExecuteUseCase<BelleTraRequestDomainModel, Collection<SecurityEventDomainModel>>(
        coroutineContextProvider
    )
