/*
 * Adds Hilt injection to a BaseFragment subclass so that AssignExistingPersonDevicesFragment
 * receives its dependencies on attach. An attach builds a context wrapper tied to this fragment
 * from the host context and then injects the concrete fragment a single time through the component
 * returned by inner(). The component manager is made lazily under a lock and is used by both
 * injectFragment and provide(). Wrapped contexts are returned from getContext and
 * onGetLayoutInflater, and the default ViewModel factory is wrapped by Hilt's fragment factory.
 */
package com.galdenix.residential.ui.assigndevice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.torrifen.nav.AssignExistingPersonDevicesFragmentInjector;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.galdenix.common.ui.core.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import providers.NestedProvider;

public abstract class Hilt_AssignExistingPersonDevicesFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    /**
     * Set on first attach or first getContext while attached, then kept for the life of the
     * instance; the activity check in onAttach(Activity) compares against it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Stays false until ensureContextWrapper reads it from the host context.
     */
    public boolean getContextFixDisabled;

    /**
     * Volatile publication lets inner() skip the lock once the manager exists.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Guards against injecting twice when both onAttach overloads run; never reset here.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // The manager is built inside the lock only if it is still null, so concurrent first calls
        // share one instance.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses the superclass context, not the wrapped one this class returns, so the wrapper
            // is never built around itself.
            Context parent = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parent, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The downcast throws ClassCastException unless this instance is an
     * AssignExistingPersonDevicesFragment.
     */
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            ((AssignExistingPersonDevicesFragmentInjector) inner().generatedComponent()).injectAssignExistingPersonDevicesFragment((AssignExistingPersonDevicesFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper bound to this fragment rather than the bare host
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Returns the same component that injectFragment uses, building the manager first if
        // needed.
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, only hand out a context when the get-context fix is disabled
        if (super.getContext() == null && !getContextFixDisabled) {
            // Example: after a detach with the flag true, the host context is null but the earlier
            // wrapper is still returned.
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default, which remains the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException if a retained instance is re-attached to a different
        // activity than the one its wrapper was built from.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload but with no activity comparison; repeats are
        // harmless because of the null test and the injected flag.
        ensureContextWrapper();
        injectFragment();
    }
}
