/*
 * Sets up SetupPersonFragment for Hilt injection while keeping BaseFragment's view-state and
 * dialog-command types. Attaching creates a context wrapper from the host, then injects the
 * fragment through the component held by a FragmentComponentManager that is created lazily under a
 * lock. The wrapper is reused by getContext and the cloned inflater, and provide() exposes the
 * same component to callers.
 */
package com.galdenix.node.onboarding.ui.setupperson;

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

import setuppersondi.SetupPersonFragmentComponent;

public abstract class Hilt_SetupPersonFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the manager assigned inside the synchronized block is safely visible to unlocked
     * readers.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean hasValidContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock; without this, two threads passing the first check
                // could each build a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Needs the host context present, so it only produces a wrapper during or after
            // attach; afterwards the null check keeps the first one.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasValidContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment only once.
    public final void inject() {
        if (!this.injected) {
            // Because the flag goes up first, the nested onAttach(Activity) and onAttach(Context)
            // calls inject only once.
            this.injected = true;
            ((SetupPersonFragmentComponent) inner().generatedComponent()).injectSetupPersonFragment((SetupPersonFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Creates the manager on first use, so callers may ask for the component before attach.
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no host context and the Hilt flag in hasValidContext
        // is off.
        if (super.getContext() == null && !this.hasValidContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives the fragment a factory that can build Hilt view models and falls back to the
        // framework default for others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Stops a fragment that was retained and re-attached to a new activity from keeping a
        // wrapper bound to the old one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The guards inside both calls turn a repeat after onAttach(Activity) into a no-op.
        initContextWrapper();
        inject();
    }
}
