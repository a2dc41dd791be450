/*
 * Binds a BaseFragment subclass to Hilt through NetworkModeComponent. The fragment keeps one
 * context wrapper, a lazily locked FragmentComponentManager and an injected flag. Attach runs an
 * activity-consistency check, creates the wrapper, then injects once. getContext hands out the
 * wrapper instead of the raw host context, inflation clones the inflater around a fresh wrapper,
 * and the ViewModel factory is delegated to Hilt.
 */
package com.galdenix.wifi.ui.settings.networkmode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import networkmode.NetworkModeComponent;
import providers.NestedProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_NetworkModeFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Once true it stays true for the fragment's lifetime, so re-attaching or running both
     * onAttach overloads injects only on the first pass.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null is returned only when the host context is gone and the flag from
        // FragmentGetContextFix was false at wrap time; otherwise the saved wrapper is returned,
        // even after detach.
        if (super.getContext()==null && !this.contextChecked) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper==null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the first wrap; later attaches keep the old value because
            // the null check above skips this block.
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager==null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager==null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    final public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameContext;
        // Example: attaching to activity A builds a wrapper on A; a later attach to activity B
        // finds A here and fails, since the wrapper is never rebuilt.
        if (this.contextWrapper==null || FragmentComponentManager.findActivity(wrapper)==activity) {
            sameContext = true;
        } else {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectFragment();
    }

    @Override
    final public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectFragment();
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((NetworkModeComponent) this.inner().generatedComponent()).injectNetworkModeFragment((NetworkModeFragment) this);
        }
    }

    @Override
    public final Object provide() {
        // Returns the same component used for injection, typed as Object for NestedProvider
        // callers; calling it builds the manager if needed.
        return this.inner().generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
