/*
 * Adds dependency injection to a generic fragment base class, passing its view-state and
 * dialog-command types straight through to BaseFragment. Attaching creates a single fragment
 * component manager, wraps the host context with this fragment, and injects AddNodesFragment via
 * the AddNodesFragmentEntryPoint component. The context wrapper and get-context flag are built
 * lazily once and then reused for getContext, inflation and the check that a re-attach targets the
 * same activity.
 */
package com.galdenix.node.onboarding.ui.addnodes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import entrypoints.AddNodesFragmentEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_AddNodesFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Volatile so the lock-free fast path in inner reads a fully built manager or null, never a
     * partly built one.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the injection call, so a second onAttach during the same attach skips injecting
     * again.
     */
    public boolean injected = false;

    /**
     * Returns the component manager for this.
     */
    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager inner() {
        // Double-checked locking on componentLock: only the first caller creates the manager, and
        // later callers return it without locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initFragmentGetContextFix() {
        // A null wrapper marks the first call; later calls keep both the wrapper and the flag read
        // at that time.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean disableGetContext;

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    // Without a base context the wrapper is only handed out when the get-context fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initFragmentGetContextFix();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, (super.getDefaultViewModelProviderFactory()));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initFragmentGetContextFix();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // On the first attach the wrapper is null and the check passes; if a kept instance is
        // attached to another activity, checkState throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initFragmentGetContextFix();
        inject();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The subclass cast holds only when the concrete object is an AddNodesFragment; any
            // other subclass would throw ClassCastException.
            AddNodesFragmentEntryPoint component = (AddNodesFragmentEntryPoint) inner().generatedComponent();
            component.injectAddNodesFragment((AddNodesFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned rather than changed in place, so the superclass inflater keeps
        // its context while this fragment's views get the wrapped one.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
