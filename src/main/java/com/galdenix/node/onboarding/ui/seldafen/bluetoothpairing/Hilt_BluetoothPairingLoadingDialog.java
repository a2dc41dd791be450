/*
 * Prepares BluetoothPairingLoadingDialog, a BlurredDialogBase subclass, for injection using Hilt's
 * fragment component manager. Attaching first calls the superclass, then builds a context wrapper
 * around the host context, then injects through BluetoothPairingLoadingDialogComponent, which
 * inner() obtains lazily. getContext returns the wrapper, and the inflater and ViewModel factory
 * are wrapped so they can reach the same component.
 */
package com.galdenix.node.onboarding.ui.seldafen.bluetoothpairing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import bluetoothpairing.BluetoothPairingLoadingDialogComponent;

import com.galdenix.common.ui.core.dialog.BlurredDialogBase;

import providers.NestedProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Takes no type parameters; the concrete class must be BluetoothPairingLoadingDialog, or the cast
 * in inject throws ClassCastException.
 */
public abstract class Hilt_BluetoothPairingLoadingDialog extends BlurredDialogBase implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Runs at most once per instance, because of the second null check inside the
                    // lock.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both values come from the same host context; later calls leave them as they are.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // If injection throws, the flag stays true, so a later attach will not retry it.
            this.injected = true;
            ((BluetoothPairingLoadingDialogComponent) inner().generatedComponent()).inject((BluetoothPairingLoadingDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by the clone get a context that leads back to this dialog's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; otherwise it
        // returns the wrapper, building it first if needed.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a re-attach to a different activity, because the existing wrapper would still
        // point at the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both calls are guarded, so running them after the superclass has already reached
        // onAttach(Activity) does nothing more.
        initContextWrapper();
        inject();
    }
}
