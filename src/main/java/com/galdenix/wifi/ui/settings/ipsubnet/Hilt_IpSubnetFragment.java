/*
 * Hooks a BaseFragment subclass into Hilt injection via IpSubnetComponent. getContext, both
 * onAttach overloads and initContextWrapper share one lazily made context wrapper. inner builds a
 * single FragmentComponentManager per instance, and its component both injects the fragment and is
 * returned by provide. Attach order matters: the activity check runs before the wrapper is made,
 * then the wrapper is made, then injection happens at most once.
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
import ipsubnet.IpSubnetComponent;
import providers.NestedProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_IpSubnetFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextChecked;
    /**
     * Volatile together with the lock in inner gives double-checked locking: at most one manager
     * per fragment, and readers outside the lock see it fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext()==null && !this.contextChecked) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper==null) {
            // Wraps the raw host context rather than this class's override, so the wrapper never
            // wraps itself.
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
        boolean sameContext;
        // Checked before initContextWrapper so that the old wrapper's activity is the one
        // compared; a mismatch makes checkState fail with the message below.
        if (wrapper==null || FragmentComponentManager.findActivity(wrapper)==activity) {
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
        // Injection is guarded by the injected flag because the androidx onAttach(Context) can
        // itself call onAttach(Activity), reaching this step twice.
        this.injectFragment();
    }

    public final void injectFragment() {
        if (!this.injected) {
            // The flag is set first, and the cast below requires the instance to be an
            // IpSubnetFragment.
            this.injected = true;
            ((IpSubnetComponent) this.inner().generatedComponent()).injectIpSubnetFragment((IpSubnetFragment) this);
        }
    }

    @Override
    public final Object provide() {
        return this.inner().generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the base factory to Hilt's DefaultViewModelFactories, which builds the factory
        // used for view models requested by this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
