/*
 * Lets Hilt inject AssignDorviRenToRoomFragment, a BaseFragment subclass, when it attaches.
 * Attaching creates a wrapper around the host context that is tied to this fragment, then calls
 * injectAssignRoomFragment once on the component that inner() returns. The manager behind that
 * component is created lazily under a lock and reused by provide(). getContext and
 * onGetLayoutInflater both return wrapped contexts, and the default ViewModel factory goes through
 * Hilt's fragment factory.
 */
package com.galdenix.residential.ui.assignroom;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import assign.navigation.AssignRoomFragmentInjector;
import com.galdenix.common.ui.core.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import providers.NestedProvider;

public abstract class Hilt_AssignDorviRenToRoomFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    /**
     * Remains null until first built and is not reset afterwards; the re-attach check in
     * onAttach(Activity) compares its activity with the new one.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * False until the wrapper is built, because the flag is only read from the host context at
     * that moment.
     */
    public boolean getContextFixDisabled;

    /**
     * Volatile so a manager published by one thread is seen whole by the lock-free check in
     * inner().
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * One flag covers both onAttach overloads.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Checked again inside the lock so that only one manager is ever assigned.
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
            // The superclass context is used so the wrapper is built around the host context and
            // not around an earlier wrapper.
            Context parent = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parent, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // Set before injecting so reentry does nothing; the cast fails unless this is an
            // AssignDorviRenToRoomFragment.
            injected = true;
            ((AssignRoomFragmentInjector) inner().generatedComponent()).injectAssignRoomFragment((AssignDorviRenToRoomFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapper bound to this fragment instead of the plain
        // host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Shares the one lazily made manager with injectFragment, creating it if no attach has
        // yet.
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, only hand out a context when the get-context fix is disabled
        if (super.getContext() == null && !getContextFixDisabled) {
            // Example: once detached with the flag set, the host context is null but the wrapper
            // kept from the earlier attach is returned.
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory sits in front of the superclass default, which it keeps as a fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A re-attach to another activity makes checkState throw IllegalStateException, because
        // the stored wrapper still points at the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this path does not compare activities; a repeat call finds
        // the wrapper built and the injection done.
        ensureContextWrapper();
        injectFragment();
    }
}
