/*
 * Hooks dependency injection into a host-address removal bottom sheet. When attached, it wraps the
 * host context once, obtains the component from a FragmentComponentManager built lazily under
 * componentLock, and injects the concrete RemoveHostAddressBottomSheet once. getContext and
 * onGetLayoutInflater then expose component-aware contexts, and the view-model factory is wrapped
 * to match. The cached wrapper outlives detach, so reattaching to a different activity is
 * rejected.
 */
package com.galdenix.residential.ui.torrenix.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import injection.RemoveHostAddressBottomSheetInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * inject casts this to RemoveHostAddressBottomSheet, so that must be the concrete class.
 */
public abstract class Hilt_RemoveHostAddressBottomSheet extends BaseActionSheet implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation of the manager; reads of the volatile field bypass it.
     */
    public final Object componentLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // Created lazily with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // The first call here builds the manager, even if it comes before attach.
        return componentManager().generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && this.contextWrapper == null) {
            // An unattached, unwrapped sheet gets null; once wrapped, the cached wrapper is
            // returned whether or not a host is present.
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set ahead of injection, so a second attach or a re-entrant call skips
            // it.
            this.injected = true;
            ((RemoveHostAddressBottomSheetInjector) generatedComponent()).injectRemoveHostAddressBottomSheet((RemoveHostAddressBottomSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean isSameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        // Fails with IllegalStateException when a cached wrapper points at another activity, since
        // that wrapper would never be rebuilt.
        Preconditions.checkState(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both steps stop after the first attach because of the null check and the flag.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Each inflater gets a fresh component-aware wrapper around the inflater from the base
        // class.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }
}
