/*
 * Hooks the enable-awareness bottom sheet into Hilt's fragment component. On either onAttach
 * overload it builds a context wrapper around the host context and then binds the sheet once
 * through the component's MidaNoBottomSheetBinder. The component manager is created lazily behind
 * a lock and also backs provide(). getContext, the layout inflater and the default ViewModel
 * factory go through the wrapper or Hilt helpers, so views and ViewModels see the same component.
 */
package com.galdenix.networktraffic.priority.ui.enablenetworkawareness;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.midano.bottomsheet.MidaNoBottomSheetBinder;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_EnableMidaNoAwarenessBottomSheet extends BaseActionSheet implements NestedProvider {

    /**
     * Volatile, paired with the double-checked locking in inner(), so other threads read a fully
     * built manager.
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
        if (contextWrapper == null) {
            // Built only on the first call; keeping that wrapper is what allows onAttach(Activity)
            // to check that the attaching activity has not changed.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When true, getContext returns the wrapper even after the host context becomes null.
            injectedInContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // injectedInContext is false until a wrapper exists, so before the first attach this
        // returns null.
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
        // If an earlier attach already made a wrapper, the activity it holds must match the one
        // attaching now, or checkState throws.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    /**
     * Guards injectFragment, because onAttach(Context) may reach onAttach(Activity) through super
     * and both call it; only the first call binds.
     */
    public boolean injected = false;

    // Injects this sheet through the generated component, only once.
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            ((MidaNoBottomSheetBinder) inner().generatedComponent()).bind(((EnableMidaNoAwarenessBottomSheet) this));
        }
    }
}
