/*
 * Attaches DeviceDetailsFragment, a BaseFragment with pass-through view-state and dialog-command
 * types, to Hilt. On attach it builds a context wrapper once and injects once through the fragment
 * component; provide() and inner() share that component's lazily created manager, and
 * getContext(), the layout inflater and the view-model factory route through Hilt's wrapper or
 * factory.
 */
package com.galdenix.residential.ui.devicedetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import devicedetails.DeviceDetailsInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import providers.NestedProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_DeviceDetailsFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    /**
     * Cached for the instance's lifetime; getContext() returns it rather than the raw host
     * context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked creation: the volatile read avoids the lock after the first call, and the
        // locked recheck keeps creation to one manager.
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
            // Only the first call with no wrapper builds one; from then on both this wrapper and
            // the flag stay unchanged.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With a null host and the flag false this returns null; otherwise it builds the wrapper
        // if needed and returns it.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The superclass inflater is used as the base, so the clone starts from that inflater
        // rather than a new one.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A previously built wrapper must belong to the activity now attaching; a null wrapper
        // always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the BaseFragment default factory through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Flag first, so repeated attach callbacks inject once; the cast requires a
            // DeviceDetailsFragment.
            this.injected = true;
            ((DeviceDetailsInjector) inner().generatedComponent()).inject((DeviceDetailsFragment) this);
        }
    }
}
