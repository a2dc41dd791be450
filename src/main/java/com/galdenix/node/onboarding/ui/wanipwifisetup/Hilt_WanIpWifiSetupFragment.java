/*
 * Adds dependency injection to a BaseFragment parameterised by view-state and dialog-command
 * types. A single FragmentComponentManager is built lazily, and its component is exposed by
 * provide(). WanIpWifiSetupBinder uses the same component to inject the concrete
 * WanIpWifiSetupFragment. The onAttach overloads create the wrapped context before injecting, and
 * getContext and the inflater then return objects backed by that wrapper.
 */
package com.galdenix.node.onboarding.ui.wanipwifisetup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.internal.Preconditions;
import app.wanip.callback.WanIpWifiSetupBinder;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_WanIpWifiSetupFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextIsValid;
    /**
     * Volatile makes the manager written under componentLock safely readable by the lock-free
     * first check in inner().
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked: the lock is taken only while no manager exists, so contention ends after
        // the first creation.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Fixed at the moment the wrapper is made, and decides in getContext whether a
            // detached fragment still returns it.
            contextIsValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // Set ahead of bindFragment so injection happens at most once per instance; the cast
            // requires a WanIpWifiSetupFragment at runtime.
            injected = true;
            ((WanIpWifiSetupBinder)inner().generatedComponent()).bindFragment(((WanIpWifiSetupFragment)this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the base inflater's context around this fragment so views inflated from the clone
        // reach its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Only the combination of a null host context and a false contextIsValid yields null;
        // otherwise the wrapper is created if absent and returned.
        if (super.getContext() == null && !contextIsValid) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(){
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper1 = contextWrapper;
        // Throws if the existing wrapper's activity differs from the one now attaching, because
        // the wrapper is never replaced.
        Preconditions.checkState(contextWrapper1 == null || FragmentComponentManager.findActivity(contextWrapper1) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }
}
