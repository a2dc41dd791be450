/*
 * Adds Hilt injection to SetupCaptivePortalNetworkFragment and passes its view-state and
 * dialog-command types through to BaseFragment. onAttach wraps the host context, then injects the
 * fragment through the component that a lazily created FragmentComponentManager produces. Once
 * built, the wrapper is what getContext returns, and it also backs the cloned inflater and the
 * Hilt view model factory. The order is wrap first, then inject, because the component manager
 * works from the attached fragment.
 */
package com.galdenix.node.onboarding.ui.setupcaptiveportalnetwork;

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

import captiveportaldi.SetupCaptivePortalNetworkFragmentComponent;

public abstract class Hilt_SetupCaptivePortalNetworkFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Written only inside inner(); volatile makes the unlocked null check safe under
     * double-checked locking.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean hasValidContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // A second caller that waited on the lock finds the manager already set and reuses
                // it, so there is only one per fragment.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Skipped when a wrapper exists, so re-attachment keeps the first wrapper;
            // onAttach(Activity) checks that it belongs to the same activity.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasValidContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment only once.
    public final void inject() {
        if (!this.injected) {
            // Flipped before injecting, so the attach paths can call inject() repeatedly and only
            // the first call injects.
            this.injected = true;
            ((SetupCaptivePortalNetworkFragmentComponent) inner().generatedComponent()).injectSetupCaptivePortalNetworkFragment((SetupCaptivePortalNetworkFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with the returned inflater get a context tied to this fragment's Hilt
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and the Hilt flag saved in
        // hasValidContext is off; otherwise it builds or reuses the wrapper.
        if (super.getContext() == null && !this.hasValidContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails with the message when a wrapper from a different activity is present, which
        // happens if the fragment is retained and re-attached.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Needed for hosts that never route through onAttach(Activity); the guards make a repeat
        // harmless.
        initContextWrapper();
        inject();
    }
}
