/*
 * Supplies App Check tokens as asynchronous string results once a deferred token source becomes
 * available. The constructor registers a callback on the deferred source, and getLayout fails fast
 * with FirebaseApiNotAvailableException while provider is still null. Otherwise it starts a token
 * fetch, clears tokenInvalidated (the flag reset sets), and maps the raw result on the completing
 * thread through AppCheckTokenMapper.
 */
package app.rx.animation;

import app.dispatch2.DeferredHolder;
import app.domain.mapper.DomainMapper;
import app.listeners.CallbackAdapter;

import com.google.firebase.FirebaseApiNotAvailableException;

import appcheck.AppCheckSource;
import async.AsyncResult;
import async.AsyncResults;
import callbacks.DeviceMobilityStateApiToDataMapper;
import callbacks.TaskExecutors;
import dependency.DeferredDependency;
import tokenmapping.AppCheckTokenMapper;

public final class AppCheckTokenProvider extends DomainMapper {
    public AppCheckSource provider;
    public boolean tokenInvalidated;
    public final ActionCallbackAdapter listener = new ActionCallbackAdapter(this);

    public AppCheckTokenProvider(DeferredDependency<AppCheckSource> deferredProvider) {
        CallbackAdapter callbackAdapter = new CallbackAdapter(this, 1);
        ((DeferredHolder) deferredProvider).whenAvailable(callbackAdapter);
    }

    @Override
    public final synchronized AsyncResult<String> getLayout() {
        AppCheckSource provider = this.provider;
        if (provider == null) {
            return AsyncResults.failed(new FirebaseApiNotAvailableException("AppCheck is not available"));
        }
        AsyncResult task = provider.getToken();
        // Cleared as soon as a fetch starts, not when it completes, so a reset arriving while the
        // fetch is pending sets the flag again.
        this.tokenInvalidated = false;
        return task.continueWith(TaskExecutors.DIRECT, AppCheckTokenMapper.INSTANCE);
    }

    @Override
    public final synchronized void reset() {
        this.tokenInvalidated = true;
    }

    /**
     * The body is empty, so the listener is discarded and nothing is ever pushed to it.
     */
    @Override
    public final synchronized void setListener(DeviceMobilityStateApiToDataMapper<String> listener) {
    }
}
