/*
 * Hooks the information bottom sheet into Hilt's fragment component. Each onAttach overload first
 * builds a context wrapper around the host context, then injects the sheet once through the
 * component's onShowInformation. The component manager is created lazily behind a lock and also
 * backs provide(). getContext, the layout inflater and the default ViewModel factory go through
 * the wrapper or Hilt helpers, so inflated views and ViewModels reach the same component.
 */
package com.galdenix.networktraffic.monitoring.ui.information;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.networktraffic.listeners.NetworkTrafficInfoListener;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_IxriNorInformationBottomSheet extends BaseActionSheet implements NestedProvider {

    /**
     * Volatile so that the double-checked locking in inner() lets other threads see a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper after the host context is gone.
     */
    public boolean injectedInContext;

    @Override
    public final FragmentComponentManager inner() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Only the first call builds a wrapper, so a later onAttach(Activity) can check the
            // new activity against the one this wrapper holds.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedInContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so a missing host context gives null
        // rather than a wrapper.
        if (super.getContext() == null && !injectedInContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if an earlier attach left a wrapper for a different activity.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    /**
     * onAttach(Context) may reach onAttach(Activity) through super, so injection can be requested
     * twice in one attach; this flag lets only the first request through.
     */
    public boolean injected = false;

    // Injects this sheet through the generated component, only once.
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            ((NetworkTrafficInfoListener) inner().generatedComponent()).onShowInformation(((IxriNorInformationBottomSheet) this));
        }
    }
}
