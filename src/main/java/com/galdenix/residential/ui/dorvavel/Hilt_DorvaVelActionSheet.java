/*
 * Supplies injection and a component-aware context for the bottom sheet DorvaVelActionSheet, which
 * extends BottomSheetDialogBase instead of BaseFragment. The flow matches the other fragments
 * here. A lazily built component manager backs inject() and provide(), and attaching wraps the
 * host context once before injecting once. The component used is
 * BlockedDevicesActionSheetComponent, whose inject takes a DorvaVelActionSheet.
 */
package com.galdenix.residential.ui.dorvavel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.dialog.BottomSheetDialogBase;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import blocked.BlockedDevicesActionSheetComponent;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_DorvaVelActionSheet extends BottomSheetDialogBase implements NestedProvider {
    /**
     * Null until the first attach. Kept after that so it can be checked against a later host.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean injected;
    public boolean needsContextFix;
    public volatile FragmentComponentManager componentManager;
    /**
     * Dedicated per-instance monitor, so locking for the manager never contends with other locks
     * on this object.
     */
    public final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager inner() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Reads super.getContext() directly, because this class's own getContext would call
            // back into this method.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((BlockedDevicesActionSheetComponent) inner().generatedComponent()).inject((DorvaVelActionSheet) this);
        }
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports no context unless the flag is set.
        if (super.getContext() == null && !needsContextFix) {
            // Only returned when no host is attached and the flag captured with the wrapper is
            // false.
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext keeps the inflater's settings but swaps in the wrapper, so views in the
        // sheet get the fragment-level context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The check runs before ensureContextWrapper, so it compares against the wrapper from an
        // earlier attach, not a freshly built one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
