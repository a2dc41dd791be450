/*
 * Gives a bottom sheet dialog access to an injection component. A lazily created
 * FragmentComponentManager holds it, and MiroNexSetupErrorBottomSheetBinder uses it to fill in the
 * concrete MiroNexSetupErrorBottomSheet. On attach, the fragment first wraps its context and then
 * injects a single time. From then on, getContext, the layout inflater and the default ViewModel
 * factory all route through this component.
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

import outsidehomeinjection.MiroNexSetupErrorBottomSheetBinder;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_MiroNexSetupErrorBottomSheet extends BottomSheetDialogBase implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextIsValid;
    /**
     * Volatile because inner() reads it outside the lock and must not see a partly constructed
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Only the first call takes componentLock and builds the manager; every later call returns
        // the same instance.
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
            // Stored next to the wrapper so getContext can still return it after
            // super.getContext() becomes null.
            contextIsValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // Marked first so repeated attaches never bind twice; the downcast requires this
            // object to be a MiroNexSetupErrorBottomSheet.
            injected = true;
            ((MiroNexSetupErrorBottomSheetBinder)inner().generatedComponent()).bindBottomSheet(((MiroNexSetupErrorBottomSheet)this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context makes views inflated here resolve dependencies through
        // this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when both the host context is null and contextIsValid is false; in all
        // other cases the wrapper is returned.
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
        // Guards against reuse across activities: an already built wrapper must point at the same
        // activity being attached.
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
