/*
 * Gives a BaseFragment subclass, with its view-state and dialog-command type parameters passed
 * straight through, a Hilt fragment component. Attaching wraps the context and injects
 * ConnectionRequestDevicesFragment once, inflated views get a wrapped context, and view models
 * come from a Hilt-wrapped factory. The component manager is created lazily under a lock and
 * shared by provide(), inner() and injectIfNeeded().
 */
package com.galdenix.residential.ui.connectionrequests;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import connectionrequests.ConnectionRequestDevicesFragmentInjector;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import providers.NestedProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ConnectionRequestDevicesFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read without the lock in inner(); volatile makes a manager published by another thread fully
     * visible.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stays false until initializeComponentContext runs, which decides whether getContext() may
     * return the wrapper while detached.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Object provide() {
        // Goes through inner(), so asking a fragment that never attached for its component still
        // creates the manager first.
        return inner().generatedComponent();
    }

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            // Runs only while the wrapper is null, so later calls keep the first host's context
            // even if super.getContext() changes.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a wrapper of its own context so views inflated for this
        // fragment get a context tied to the fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload has no same-activity check; repeat calls reuse the existing wrapper and
        // skip injection through the injected flag.
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Flag set first, so the component is asked to inject only once per instance; the cast
            // requires this object to be a ConnectionRequestDevicesFragment.
            this.injected = true;
            ((ConnectionRequestDevicesFragmentInjector) inner().generatedComponent()).inject((ConnectionRequestDevicesFragment) this);
        }
    }
}
