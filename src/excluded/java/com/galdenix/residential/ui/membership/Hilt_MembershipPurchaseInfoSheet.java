/*
 * Wires a membership purchase bottom sheet into dependency injection through its lifecycle
 * callbacks. Attaching wraps the host context once and injects the concrete sheet from the
 * component of a lazily created FragmentComponentManager, guarded so it runs once. Requests for
 * the context, layout inflater and view-model factory are answered with component-aware wrappers
 * around what the base class returns. Because nothing is reset, the instance must stay with one
 * activity.
 */
package com.galdenix.residential.ui.membership;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.galdenix.common.ui.core.dialog.BottomSheetDialogBase;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import injection.MembershipPurchaseInfoSheetInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Subclasses must be MembershipPurchaseInfoSheet, because inject casts this to that type.
 */
public abstract class Hilt_MembershipPurchaseInfoSheet extends BottomSheetDialogBase implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    /**
     * A final monitor shared by all threads that race to create the manager.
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
        return componentManager().generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before any wrapping has happened and while no host is attached.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the base factory, wrapped so that Hilt-provided view models can be created
        // for this sheet.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Marked first, so any later attach returns here without injecting again.
            this.injected = true;
            ((MembershipPurchaseInfoSheetInjector) generatedComponent()).injectMembershipPurchaseInfoSheet((MembershipPurchaseInfoSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean isSameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        // A non-null wrapper must come from the same activity; otherwise IllegalStateException is
        // thrown.
        Preconditions.checkState(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Wrapping and injection each happen only on the first pass, so repeats change nothing.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Wraps the base inflater's context anew on every call instead of reusing the cached
        // wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }
}
