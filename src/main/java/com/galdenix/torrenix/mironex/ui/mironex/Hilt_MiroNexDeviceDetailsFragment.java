/*
 * Supplies Hilt wiring beneath this fragment: a lazily built component manager, a context wrapper
 * bound to the fragment, and one-time injection of MiroNexDeviceDetailsFragment. Each attach
 * callback creates the wrapper and then injects using the component from inner; provide returns
 * that same component for the NestedProvider contract.
 */
package com.galdenix.torrenix.mironex.ui.mironex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import jalrolio.MiroNexDeviceDetailsInjector;

import com.galdenix.common.ui.core.base.BaseFragment;

import providers.NestedProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_MiroNexDeviceDetailsFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean getContextFixEnabled;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;


    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // Since initContextWrapper keeps an existing wrapper, reattaching to another activity
        // would leave it tied to the old one, so checkState throws; a first attach passes with a
        // null wrapper.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // recheck inside the lock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // The flag defaults to false, so before the first attach a missing base context gives
        // null; when the flag is true, the stored wrapper is returned even without one.
        if (super.getContext() == null && !getContextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            // Runs only while no wrapper exists, so the wrapper and the flag from
            // isFragmentGetContextFixDisabled are fixed at that first call.
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call clones the inflater with a new wrapper tied to this fragment, so inflated
        // views reach its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!this.injected) {
            // Marked before injecting, so the other attach overload or a later attach does not
            // inject again.
            this.injected = true;
            ((MiroNexDeviceDetailsInjector) inner().generatedComponent()).inject((MiroNexDeviceDetailsFragment) this);
        }
    }
}
