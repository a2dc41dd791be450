/*
 * Ties the modem-info fragment into dependency injection during its lifecycle. When the fragment
 * attaches, a FragmentComponentManager is created on demand, and its component injects the
 * concrete GatewayConnectModemInfoFragment. A wrapper around the host context is built once and
 * stored for getContext and for the inflater. The manager, wrapper and injected flag are shared
 * state that stays assigned, so later attach calls keep the same wrapper and never inject a second
 * time.
 */
package com.galdenix.node.onboarding.ui.connectmodeminfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import connectmodeminfodi.GatewayConnectModemInfoFragment_GeneratedInjector;

public abstract class Hilt_GatewayConnectModemInfoFragment <VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND > implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Volatile publication lets the lock-free check in inner() safely see a manager built under
     * componentLock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Flipped before calling the injector, so repeated onAttach calls cannot inject twice.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking keeps later calls lock-free and still guarantees one manager if
        // two threads race on the first call.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Read together with the wrapper. The result decides whether getContext returns the
            // wrapper or null while the host context is null.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((GatewayConnectModemInfoFragment_GeneratedInjector) inner().generatedComponent())
                    .injectGatewayConnectModemInfoFragment((GatewayConnectModemInfoFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater receive a context bound to this fragment, and
        // the original inflater is left as it was.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // While detached, a context is only handed out if the helper allows it
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        // The first call after attach creates the wrapper. Every subsequent call returns that
        // instance unchanged.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory wraps the default factory from super as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // The check holds when the wrapper is still null or belongs to this same activity. A
        // different activity fails the check with the message below.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection runs after the wrapper exists, so the wrapper is already in place whenever
        // injection happens.
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // If both overloads fire for one attach, whichever runs second finds both guards already
        // set.
        inject();
    }

    @Override
    public final Object provide() {
        // Returns the component that injected this fragment, building the manager on first use.
        return inner().generatedComponent();
    }
}
