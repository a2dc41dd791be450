/*
 * Connects a bottom-sheet dialog to Hilt: on attach it wraps the host context and injects the
 * concrete ApproveOrBlockAllDevicesActionSheet once, and provide() hands out the fragment
 * component. One lazily built component manager serves provide(), inner() and injectIfNeeded(),
 * and one context wrapper, built on first need, serves getContext() and both onAttach overloads.
 */
package com.galdenix.residential.ui.connectionrequests;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.dialog.BottomSheetDialogBase;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import connectionrequests.ApproveOrBlockAllDevicesActionSheetInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import providers.NestedProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ApproveOrBlockAllDevicesActionSheet extends BottomSheetDialogBase implements NestedProvider {

    /**
     * Built once from the platform context and then kept, so it stays tied to the first host
     * activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked null check in inner() never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked under the lock so two racing callers cannot each build a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // The flag is only set inside initializeComponentContext, so before the first attach a
        // detached sheet gets null here; once the flag is set true, the wrapper is returned even
        // while detached.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or the wrapper's activity is this one; a sheet
        // reattached to another activity would keep a wrapper on the old one, so the check fails
        // with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting so a repeat attach, including both onAttach overloads running
            // for one attach, skips injection; the cast needs this object to be an
            // ApproveOrBlockAllDevicesActionSheet.
            this.injected = true;
            ((ApproveOrBlockAllDevicesActionSheetInjector) inner().generatedComponent()).inject((ApproveOrBlockAllDevicesActionSheet) this);
        }
    }
}
