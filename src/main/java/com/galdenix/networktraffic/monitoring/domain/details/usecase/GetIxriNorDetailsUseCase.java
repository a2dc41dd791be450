package com.galdenix.networktraffic.monitoring.domain.details.usecase;

import app.domain.repository.CoroutineDispatchers;

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase;

import monitoring.CategoryTypeDomain;
import monitoring.IxriNorDetailsDomainModel;

/**
 * Continuous use case: takes a CategoryTypeDomain and emits
 * IxriNorDetailsDomainModel values over time, scheduled through the supplied
 * coroutine dispatchers.
 */
public abstract class GetIxriNorDetailsUseCase extends ContinuousExecuteUseCase<CategoryTypeDomain, IxriNorDetailsDomainModel> {
    public GetIxriNorDetailsUseCase(CoroutineDispatchers coroutineDispatchers) {
        super(coroutineDispatchers);
    }
}
