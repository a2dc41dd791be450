/*
 * Supplies auth access tokens and the current user once a deferred auth source arrives through
 * AuthChangeListener. tokenVersion counts source changes: getLayout captures it and hands it to
 * TokenResultMapper, which retries the fetch if the version moved on before the token returned.
 * The listener receives a DeviceCategory immediately from setListener and again each time the
 * source changes. Every method is synchronized on this instance, which AuthChangeListener and
 * TokenResultMapper lock as well.
 */
package app.rx.animation;

import app.dispatch2.DeferredHolder;
import app.domain.mapper.DomainMapper;

import com.google.firebase.FirebaseApiNotAvailableException;

import async.AsyncResult;
import async.AsyncResults;
import authprovider.AuthSource;
import callbacks.DeviceMobilityStateApiToDataMapper;
import callbacks.TaskExecutors;
import dependency.DeferredDependency;

public final class FirebaseAuthCredentialsProvider extends DomainMapper {
    public AuthSource auth;
    public DeviceMobilityStateApiToDataMapper<DeviceCategory> listener;
    /**
     * Incremented only by AuthChangeListener.onAvailable; starts at 0.
     */
    public int tokenVersion;
    public boolean tokenInvalidated;
    public final ViewCallbackAdapter authListener = new ViewCallbackAdapter(this);

    public FirebaseAuthCredentialsProvider(DeferredDependency<AuthSource> deferredAuth) {
        AuthChangeListener authChangeListener = new AuthChangeListener(this);
        ((DeferredHolder) deferredAuth).whenAvailable(authChangeListener);
    }

    /**
     * While auth is null the result is already failed, and no version is captured.
     */
    @Override
    public final synchronized AsyncResult<String> getLayout() {
        AuthSource auth = this.auth;
        if (auth == null) {
            return AsyncResults.failed(new FirebaseApiNotAvailableException("auth is not available"));
        }
        AsyncResult task = auth.getAccessToken();
        this.tokenInvalidated = false;
        int tokenVersion = this.tokenVersion;
        return task.continueWith(
                TaskExecutors.DIRECT,
                new TokenResultMapper(this, tokenVersion)
        );
    }

    @Override
    public final synchronized void reset() {
        this.tokenInvalidated = true;
    }

    /**
     * listener must be non-null, because it is called at once with the current user.
     */
    @Override
    public final synchronized void setListener(DeviceMobilityStateApiToDataMapper<DeviceCategory> listener) {
        this.listener = listener;
        listener.onValue(getCurrentUser());
    }

    /**
     * Returns ANONYMOUS both when there is no auth source and when the source reports a null uid.
     */
    public final synchronized DeviceCategory getCurrentUser() {
        AuthSource auth = this.auth;
        String uid;
        if (auth == null) {
            uid = null;
        } else {
            uid = auth.getUid();
        }
        return uid != null ? new DeviceCategory(uid) : DeviceCategory.ANONYMOUS;
    }
}
