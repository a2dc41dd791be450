/*
 * Wires SetupDefaultNetworkFragment into Hilt ahead of its own lifecycle code. Each attach wraps
 * the host context if that has not been done yet and then injects the fragment once, through the
 * component from a lazily built FragmentComponentManager. getContext, the layout inflater and the
 * default view model factory all go through that wrapper or manager, so everything the fragment
 * creates shares one injection scope.
 */
package com.galdenix.node.onboarding.ui.setupdefaultnetwork;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.internal.Preconditions;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import defaultnetworkdi.SetupDefaultNetworkFragmentComponent;

public abstract class Hilt_SetupDefaultNetworkFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile because inner() reads it without the lock on its fast path.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean hasValidContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The inner check under componentLock stops a second manager being built by a
                // thread that lost the race.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored once with the wrapper; when true, getContext keeps returning the wrapper
            // after the host context becomes null.
            this.hasValidContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment only once.
    public final void inject() {
        if (!this.injected) {
            // Set before the component call, so the injected flag stays true even if injection
            // throws.
            this.injected = true;
            ((SetupDefaultNetworkFragmentComponent) inner().generatedComponent()).injectSetupDefaultNetworkFragment((SetupDefaultNetworkFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context rather than the fragment context keeps the inflater's
        // own settings while adding the Hilt context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; with hasValidContext false this
        // returns null, with it true it returns the wrapper kept from attach.
        if (super.getContext() == null && !this.hasValidContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Non-Hilt view models still come from the default factory that is passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A null wrapper means a first attach, which always passes; otherwise its activity must be
        // the attaching one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, which may already have reached onAttach(Activity);
        // initContextWrapper and inject each do their work once.
        initContextWrapper();
        inject();
    }
}
