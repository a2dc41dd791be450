/*
 * Provides Hilt member injection for the history fragment, passing its view-state and
 * dialog-command type parameters straight to BaseFragment. At attach time it wraps the host
 * context for Hilt, then pulls the generated component from a lazily created component manager and
 * injects this fragment through it, at most once. getContext, the layout inflater and the default
 * view-model factory are redirected through Hilt so dependency lookups reach this fragment's
 * component. The wrapper and both flags are instance state set during attach and kept after it.
 */
package com.galdenix.wifi.ui.sollerel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import sollerel.SolleRelComponent;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SolleRelHistoryFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder {

    public volatile FragmentComponentManager componentManager;

    /**
     * Private lock object that only the lazy component manager setup synchronises on.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;
    /**
     * True when the getContext fix flag is disabled, so getContext keeps returning the wrapper
     * after the host context becomes null.
     */
    public boolean contextReady;
    /**
     * Built on first need and then kept, so it remembers the activity of the first attach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Wraps super.getContext() and so must run while attached; after the first call it returns at
     * once.
     */
    public final void createContextWrapperIfNecessary() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's members only once.
    public final void inject() {
        if (!this.injected) {
            // Flipping the flag first makes a reentrant call harmless and leaves a failed
            // injection unretried; the cast only succeeds when this is a SolleRelHistoryFragment.
            this.injected = true;
            ((SolleRelComponent) componentManager().generatedComponent()).inject((SolleRelHistoryFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater clone holds a Hilt-wrapped context so views inflated by this fragment can
        // resolve its dependencies.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: detached with the fix flag enabled, super.getContext() is null and contextReady
        // false, giving null; with the flag disabled the last wrapper is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        createContextWrapperIfNecessary();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as the delegate for view models it does
        // not create.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach points at another
        // activity, as with a retained fragment; the first attach passes since the wrapper is
        // null.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapperIfNecessary();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Same order as the Activity overload, wrapper before injection, but with no activity
        // check of its own.
        super.onAttach(context);
        createContextWrapperIfNecessary();
        inject();
    }
}
