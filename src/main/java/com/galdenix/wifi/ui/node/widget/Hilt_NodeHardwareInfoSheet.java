/*
 * Injects dependencies into the node hardware-info bottom sheet through Hilt. When the sheet
 * attaches, it wraps the host context for Hilt and then injects members via the generated
 * component from a lazily created component manager, at most once per instance. getContext, the
 * inflater and the default view-model factory all go through Hilt so later lookups resolve against
 * this sheet's component. The wrapper must exist before inject runs, and the wrapper, the
 * contextReady flag and the injected flag keep their values afterwards.
 */
package com.galdenix.wifi.ui.node.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.dialog.BottomSheetDialogBase;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import nodehardwareinfo.NodeHardwareInfoComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_NodeHardwareInfoSheet extends BottomSheetDialogBase implements GeneratedComponentManagerHolder {

    public volatile FragmentComponentManager componentManager;

    /**
     * Monitor dedicated to initialising componentManager, so no outside lock takes part.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;
    /**
     * True if the getContext fix flag is disabled; in that case getContext returns the wrapper
     * even when super.getContext() is null.
     */
    public boolean contextReady;
    /**
     * Made at the first attach and reused, which ties it to that attach's activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reads super.getContext(), so it belongs after attach; once the wrapper exists further calls
     * change nothing.
     */
    public final void createContextWrapperIfNecessary() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the sheet's members only once.
    public final void inject() {
        if (!this.injected) {
            // Because the flag flips before the call, reentry cannot inject twice and a failed
            // injection is never repeated; the cast throws unless this is a NodeHardwareInfoSheet.
            this.injected = true;
            ((NodeHardwareInfoComponent) componentManager().generatedComponent()).inject((NodeHardwareInfoSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapped context so views inflated here reach this sheet's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: once detached, super.getContext() is null; with the fix flag enabled
        // contextReady is false and null returns, with it disabled the saved wrapper does.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        createContextWrapperIfNecessary();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt as the delegate for view models outside Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Raises IllegalStateException if the existing wrapper belongs to a different activity, as
        // when a retained sheet is re-attached; the first attach passes because no wrapper exists
        // yet.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapperIfNecessary();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Same wrapper-then-inject order as the Activity overload, without an activity comparison
        // of its own.
        super.onAttach(context);
        createContextWrapperIfNecessary();
        inject();
    }
}
