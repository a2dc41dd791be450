/*
 * Sets up dependency injection for a bottom sheet dialog: inner lazily makes one
 * FragmentComponentManager, initContextWrapper wraps the host context once, and inject passes the
 * sheet to the component's RemoveFromApprovedListBottomSheetInjector. getContext, the layout
 * inflater and the ViewModel factory go through these, so subclass code receives the wrapped
 * context. Each attach builds the wrapper before injecting.
 */
package com.galdenix.residential.ui.torrenix.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import torrenix.ui.RemoveFromApprovedListBottomSheetInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import providers.NestedProvider;
import dagger.hilt.internal.Preconditions;

import com.galdenix.common.ui.core.dialog.BottomSheetDialogBase;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_RemoveFromApprovedListBottomSheet extends BottomSheetDialogBase implements NestedProvider {

    /**
     * Kept from the first attach; onAttach(Activity) checks that a later activity matches it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContext;
    /**
     * volatile so the read outside the lock in inner sees a complete manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking: the inner check stops a second thread that waited on the lock
        // from building another manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        // Guarded so later calls reuse the first wrapper.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Member injection runs only once per instance.
    public final void inject() {
        // Setting the flag first means nested or repeated calls skip injection; the cast throws
        // ClassCastException unless this is a RemoveFromApprovedListBottomSheet.
        if (!injected) {
            injected = true;
            ((RemoveFromApprovedListBottomSheetInjector) inner().generatedComponent()).injectRemoveFromApprovedListBottomSheet((RemoveFromApprovedListBottomSheet) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, since the superclass context is null and
        // disableGetContext keeps its false default.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a wrapped context, so views inflated here can reach the sheet's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // First attach passes because componentContext is still null; a repeat attach passes for
        // the same activity and throws IllegalStateException for a different one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
