/*
 * Connects a bottom sheet dialog to dependency injection. A lazily built FragmentComponentManager
 * supplies the component, and MiroNexBottomSheetBinder injects the concrete MiroNexBottomSheet
 * from it. The fragment's Context and LayoutInflater are wrapped so lookups reach that same
 * component. Both onAttach overloads build the context wrapper first and then inject, once per
 * instance.
 */
package com.galdenix.mironex.ui.onboarding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.dialog.BottomSheetDialogBase;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import outsidehomeinjection.MiroNexBottomSheetBinder;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MiroNexBottomSheet extends BottomSheetDialogBase implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextIsValid;
    /**
     * Volatile so that the unlocked null check in inner() sees a fully built manager published by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking means only the first caller creates the manager under
        // componentLock, and later calls return the cached one without locking.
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
            // Read by getContext to decide whether the wrapper may still be returned once the host
            // context is null.
            contextIsValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // Set before binding so a repeated onAttach skips injection; the cast below requires
            // this instance to be a MiroNexBottomSheet.
            injected = true;
            ((MiroNexBottomSheetBinder)inner().generatedComponent()).bindBottomSheet(((MiroNexBottomSheet)this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from the clone get a context wrapped around this fragment, so they reach
        // its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is null and contextIsValid is false; otherwise
        // the wrapper is built if needed and returned.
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
        // Fails when an existing wrapper belongs to another activity, because the wrapper and the
        // injected fields are never rebuilt for a new host.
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
