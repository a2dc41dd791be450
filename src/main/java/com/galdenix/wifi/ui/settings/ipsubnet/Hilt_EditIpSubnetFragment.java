/*
 * Connects a BaseFragment subclass to Hilt. On attach it wraps the host context once, checks that
 * any re-attach comes from the same activity, and injects the fragment a single time through
 * EditIpSubnetComponent. That component comes from a FragmentComponentManager built lazily under a
 * lock and is also handed out through provide. Layout inflation and the default ViewModel factory
 * go through Hilt helpers, so views and view models reach the fragment's graph.
 */
package com.galdenix.wifi.ui.settings.ipsubnet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import ipsubnet.EditIpSubnetComponent;
import providers.NestedProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_EditIpSubnetFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injection call, so a second attach or a failing injection never injects
     * again.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host context and the flag unset, this returns null like a plain detached
        // fragment; when the flag is true, the stored wrapper keeps being returned.
        if (super.getContext()==null && !this.contextChecked) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper==null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
        boolean hilt;
        // A first attach has no wrapper yet and passes; a re-attach passes only if the wrapper's
        // activity is this same activity, otherwise checkState fails.
        if (wrapper==null || FragmentComponentManager.findActivity(wrapper)==activity) {
            hilt = true;
        } else {
            hilt = false;
        }
        Preconditions.checkState(hilt, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    final public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    public final void injectFragment() {
        if (!this.injected) {
            // The injection call below casts this instance, so the concrete subclass must be
            // EditIpSubnetFragment or attaching throws a ClassCastException.
            this.injected = true;
            ((EditIpSubnetComponent) inner().generatedComponent()).injectEditIpSubnetFragment((EditIpSubnetFragment) this);
        }
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper around the inflater on each call instead of reusing
        // contextWrapper, so inflated views get a fragment-bound context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
