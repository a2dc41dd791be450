/*
 * Runs one submitted callable for a CallableTaskRunner and settles its TaskCompleter with the
 * result or the exception, or cancels it through the CancellationGuard. On the owner's first run
 * it loads the ModelTaskRunner's source before the callable is called. Cancellation is checked
 * before that load, before the call and after it, so a cancel that arrives at any of those points
 * wins over a result.
 */
package app.common;

import com.google.mlkit.common.MlKitException;

import java.util.concurrent.Callable;

import cancellation.CancellationGuard;
import model.ModelTaskRunner;
import tasks.CancelToken;
import tasks.TaskCompleter;

/**
 * Utility class to run a callable.
 */
public final class CallableTask implements Runnable {
    public final CallableTaskRunner owner;
    public final CancelToken cancelSignal;
    public final CancellationGuard guard;
    public final Callable callable;
    public final TaskCompleter completer;

    public CallableTask(CallableTaskRunner owner, CancelToken cancelSignal, CancellationGuard guard, Callable callable,
                        TaskCompleter completer) {
        this.owner = owner;
        this.cancelSignal = cancelSignal;
        this.guard = guard;
        this.callable = callable;
        this.completer = completer;
    }

    @Override
    public void run() {
        CallableTaskRunner localOwner = owner;
        CancelToken localCancelSignal = cancelSignal;
        CancellationGuard localGuard = guard;
        Callable callable = this.callable;
        TaskCompleter completer = this.completer;
        if (localCancelSignal.isCancellationRequested()) {
            localGuard.cancel();
            return;
        }
        try {
            Object result;
            try {
                // The owner is loaded only once. initialized is set only after source.get()
                // returns, so if the load throws, the flag stays false and the next task tries
                // again.
                if (!localOwner.initialized.get()) {
                    ModelTaskRunner modelRunner = (ModelTaskRunner) localOwner;
                    synchronized (modelRunner) {
                        modelRunner.result = modelRunner.source.get();
                    }
                    localOwner.initialized.set(true);
                }
                if (localCancelSignal.isCancellationRequested()) {
                    localGuard.cancel();
                    return;
                }
                result = callable.call();
            } catch (RuntimeException e) {
                throw new MlKitException(/* message= */
                        "Internal error has occurred when executing ML Kit tasks", /* errorCode= */
                        MlKitException.INTERNAL,
                        e);
            }
            if (localCancelSignal.isCancellationRequested()) {
                localGuard.cancel();
            } else {
                completer.setResult(result);
            }
        } catch (Exception e) {
            // A failure that happens after cancellation was requested cancels the task instead of
            // failing it.
            if (cancelSignal.isCancellationRequested()) {
                guard.cancel();
            } else {
                completer.setException(e);
            }
        }
    }
}
