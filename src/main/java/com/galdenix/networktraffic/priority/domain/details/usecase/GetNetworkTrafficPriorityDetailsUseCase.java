/*
 * Declares the use case that reports network traffic priority details: it takes no input (Unit)
 * and produces NetworkTrafficPriorityDetailsDomainModel through the continuous base, with the work
 * itself left to subclasses.
 */
package com.galdenix.networktraffic.priority.domain.details.usecase;

import app.activation.NetworkTrafficPriorityDetailsDomainModel;

import com.galdenix.common.domain.base.usecase.ContinuousExecuteUseCase;

import app.domain.repository.CoroutineDispatchers;

import kotlin.Unit;

/**
 * Get the details of the network traffic priority.
 */
public abstract class GetNetworkTrafficPriorityDetailsUseCase extends ContinuousExecuteUseCase<Unit, NetworkTrafficPriorityDetailsDomainModel> {

    /**
     * Passes the dispatchers unchanged to the base use case.
     */
    public GetNetworkTrafficPriorityDetailsUseCase(CoroutineDispatchers dispatchers) {
        super(dispatchers);
    }
}
