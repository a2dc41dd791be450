/*
 * Declares the use case that sets the auto state from a Boolean input and returns Unit, running
 * through the background base; subclasses supply the update.
 */
package com.galdenix.networktraffic.priority.domain.details.usecase;

import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase;

import app.domain.repository.CoroutineDispatchers;

import kotlin.Unit;

/**
 * Update the auto home security state.
 */
public abstract class UpdateAutoValneTorStateUseCase extends BackgroundExecuteUseCase<Boolean, Unit> {

    /**
     * Hands the dispatchers straight to the base class.
     */
    public UpdateAutoValneTorStateUseCase(CoroutineDispatchers dispatchers) {
        super(dispatchers);
    }
}
