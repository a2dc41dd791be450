/*
 * Attaches Dagger Hilt injection to the MAC address editor fragment. inner() creates one component
 * manager on demand, and inject() feeds the fragment to that component only on its first call.
 * Both onAttach overloads run initializeContext() before inject(). That cached wrapper is what
 * getContext() returns and what lets layout inflation and view model creation resolve dependencies
 * from the same component.
 */
package com.galdenix.wifi.ui.settings.advancedsettings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.settings.callbacks.MacAddressEditorListener;
import dagger.hilt.internal.Preconditions;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_MacAddressEditorFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean parentContextAvailable;
    /**
     * Declared volatile so threads that test it outside the lock only ever see a manager after it
     * is fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped before injecting, so later attaches return early and a failing injection is not
     * repeated.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // The lock is taken only while the manager is still null, and the second null test inside
        // it guarantees a single manager even under a race.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Kept with the wrapper. When true, getContext() does not fall back to null once
            // super.getContext() is gone.
            this.parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        // The component, cast to MacAddressEditorListener, receives this fragment through
        // onMacAddressEditor.
        this.injected = true;
        ((MacAddressEditorListener) inner().generatedComponent()).onMacAddressEditor((MacAddressEditorFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflates views with a wrapped context bound to this fragment, so any injection they do
        // reaches its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Same component object as inject() uses, returned to NestedProvider callers.
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.parentContextAvailable) {
            // Returns null when no base context exists and parentContextAvailable is false. Every
            // other call returns the one wrapper, creating it if needed.
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory through Hilt so view models for this fragment are created with
        // their dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Rejects reattaching to a different activity than the one the cached wrapper belongs to.
        // The first attach, with no wrapper yet, always passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach runs first so the fragment has a host before the wrapper and component
        // are set up.
        initializeContext();
        inject();
    }
}
