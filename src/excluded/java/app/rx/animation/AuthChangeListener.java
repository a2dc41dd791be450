/*
 * Serves two roles: a handler that wires a newly available auth source into a
 * FirebaseAuthCredentialsProvider, and an Action that disposes its owner. Each method casts owner
 * to a different type, so an instance only works for the role that matches what it was built with.
 */
package app.rx.animation;

import authprovider.AuthSource;
import callbacks.DeviceMobilityStateApiToDataMapper;
import dependency.DeferredDependency;
import dependency.DependencyProvider;

import io.reactivex.functions.Action;

public final class AuthChangeListener implements DeferredDependency.Handler, Action {
    public final Object owner;

    /**
     * Under the provider's lock, stores the auth source and increments tokenVersion, so a token
     * fetch started earlier is retried by TokenResultMapper. It then pushes the current user to
     * any listener, and only after that calls initialize. The inner synchronized block re-enters
     * the same monitor.
     */
    @Override
    public final void onAvailable(DependencyProvider deferredCredentialsProvider) {
        FirebaseAuthCredentialsProvider provider = (FirebaseAuthCredentialsProvider) this.owner;
        synchronized (provider) {
            provider.auth = (AuthSource) deferredCredentialsProvider.get();
            synchronized (provider) {
                provider.tokenVersion++;
                DeviceMobilityStateApiToDataMapper<DeviceCategory> listener = provider.listener;
                if (listener != null) {
                    listener.onValue(provider.getCurrentUser());
                }
            }
            provider.auth.initialize();
        }
    }

    public AuthChangeListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ((io.reactivex.disposables.a_2) this.owner).dispose();
    }
}
