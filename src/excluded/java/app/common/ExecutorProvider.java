package app.common;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Executor;

import inject.InstanceProvider;

/**
 * Holds the provider of the {@link Executor} used for ML Kit tasks.
 */
public final class ExecutorProvider {

    public final InstanceProvider<? extends Executor> executorProvider;

    public ExecutorProvider(@RecentlyNonNull InstanceProvider<? extends Executor> executorProvider) {
        // Only the provider is stored here, and no Executor is obtained during construction.
        this.executorProvider = executorProvider;
    }
}
