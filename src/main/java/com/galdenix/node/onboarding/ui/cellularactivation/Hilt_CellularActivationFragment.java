/*
 * Wires dependency injection into the lifecycle of the cellular activation fragment. On attach, it
 * builds a FragmentComponentManager on first use, and that manager supplies the component that
 * injects the concrete CellularActivationFragment. The same attach step caches a context wrapper
 * around the host context, which getContext and the layout inflater then use. The manager, the
 * wrapper and the injected flag are set on first use and never cleared in this code, so injection
 * runs at most once even when attach is repeated.
 */
package com.galdenix.node.onboarding.ui.cellularactivation;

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

import cellularactivationdi.CellularActivationFragment_GeneratedInjector;

public abstract class Hilt_CellularActivationFragment <VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND > implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Volatile so that the unlocked null check in inner() sees a fully built manager, since the
     * manager is created under componentLock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Set to true before the injector call, so any later onAttach call skips injection.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Uses double-checked locking. The outer check skips locking once the manager exists. The
        // inner check stops two racing threads from each building a manager.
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
            // The flag is read once, together with the wrapper. While the host context is null, it
            // decides whether getContext may still return the cached wrapper.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((CellularActivationFragment_GeneratedInjector) inner().generatedComponent())
                    .injectCellularActivationFragment((CellularActivationFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned rather than changed in place. Views inflated through the clone
        // get a context bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // While detached, a context is only handed out if the helper allows it
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        // On the first call after attach, contextWrapper is null and gets built. Every later call
        // returns that same wrapper.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super is passed in as the fallback that the returned factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // The check passes on the first attach, when no wrapper exists yet, or on a re-attach to
        // the same activity. Attaching to a different activity fails with the message below.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // If both onAttach overloads run for one attach, the null check and the injected flag turn
        // the second pass into a no-op.
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public final Object provide() {
        // Returns the same component that was used for injection, building it on first request
        // through inner().
        return inner().generatedComponent();
    }
}
