/*
 * Wires the network protocol selector fragment into Dagger Hilt. A component manager is created
 * once, on first demand, behind a lock. inject() passes the fragment to the component at most
 * once, triggered by whichever onAttach overload runs first. The context wrapper, cached in
 * initializeContext(), is returned by getContext(). Inflation and view model creation are routed
 * through the component as well.
 */
package com.galdenix.wifi.ui.settings.advancedsettings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.settings.callbacks.NetworkProtocolSelectorListener;
import dagger.hilt.internal.Preconditions;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_NetworkProtocolSelectorFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean parentContextAvailable;
    /**
     * Volatile, so the null test in inner() that runs without the lock cannot observe a partly
     * constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Marked true ahead of the injection call, which makes repeated attaches cheap and leaves a
     * failed injection unretried.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Avoids locking after creation. The repeated test under the lock keeps concurrent first
        // callers from building two managers.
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
            // Recorded once with the wrapper. If true, getContext() returns the wrapper even when
            // the fragment no longer has a base context.
            this.parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        // Injection is done by casting the component to NetworkProtocolSelectorListener and
        // calling onNetworkProtocolSelector with this fragment.
        this.injected = true;
        ((NetworkProtocolSelectorListener) inner().generatedComponent()).onNetworkProtocolSelector((NetworkProtocolSelectorFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a copy of the parent inflater whose context is a wrapper tied to this fragment,
        // so inflated views resolve from its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Exposes the component that inject() used, so dependent code shares the same instance.
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.parentContextAvailable) {
            // Without a base context and with parentContextAvailable false, this yields null.
            // Otherwise the wrapper is built on first call and reused afterwards.
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped by Hilt so this fragment's view models can receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails if a wrapper already exists and its activity is not the one now attaching,
        // catching a retained fragment moved to a new host.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Mirrors the Activity overload without the host check, calling super.onAttach first so
        // the host is available to the component.
        initializeContext();
        inject();
    }
}
