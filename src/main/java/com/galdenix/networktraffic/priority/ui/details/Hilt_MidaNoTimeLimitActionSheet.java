/*
 * Hooks the time-limit action sheet into Hilt's fragment component. Each onAttach overload builds
 * a context wrapper around the host context and then binds the sheet once through the component's
 * NetworkPriorityTimeLimitActionSheetBinder. The component manager is created lazily under
 * componentLock and also backs provide(). getContext, the layout inflater and the default
 * ViewModel factory go through the wrapper or Hilt helpers, so inflated views and ViewModels reach
 * the same component.
 */
package com.galdenix.networktraffic.priority.ui.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import binders.NetworkPriorityTimeLimitActionSheetBinder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_MidaNoTimeLimitActionSheet extends BaseActionSheet implements NestedProvider {

    /**
     * Volatile so the double-checked locking in inner() hands other threads a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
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
        // Later calls keep the first wrapper, which lets onAttach(Activity) compare a new activity
        // with the one already wrapped.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Recorded here so getContext knows whether to keep returning the wrapper once the
            // host context is null.
            injectedInContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag still false, which is the case before the first
        // attach, null is returned.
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
        // Throws if a wrapper from an earlier attach points at another activity.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    /**
     * onAttach(Context) may reach onAttach(Activity) through super, so injectFragment can run
     * twice in one attach; this flag keeps binding to the first run.
     */
    public boolean injected = false;

    // Injects this sheet through the generated component, only once.
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            ((NetworkPriorityTimeLimitActionSheetBinder) inner().generatedComponent()).bind(((MidaNoTimeLimitActionSheet) this));
        }
    }
}
