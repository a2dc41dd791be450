/*
 * Prepares LimitInternetUsagePickerDialog, a DialogFragment, for Hilt. Attaching wraps the host
 * context once and then, a single time, calls the generated component's injection method. The
 * component comes from a FragmentComponentManager that is built lazily under a lock and shared by
 * inject() and provide(). getContext and the cloned layout inflater both hand out the same
 * wrapper, so dialog views and view models resolve the same scope.
 */
package com.galdenix.node.onboarding.ui.setupcaptiveportalnetwork;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import captiveportaldi.LimitInternetUsagePickerDialogComponent;

public abstract class Hilt_LimitInternetUsagePickerDialog extends DialogFragment implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so a manager published by the double-checked block in inner() is seen fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean hasValidContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Retested under componentLock because another thread may have created the manager
                // between the first check and taking the lock.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read while the host context is still present; getContext later uses it to choose
            // between null and the old wrapper once the host is gone.
            this.hasValidContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the dialog only once.
    public final void inject() {
        if (!this.injected) {
            // Set first, so a later attach, or the nested onAttach call, skips the component call
            // even if the first one failed.
            this.injected = true;
            LimitInternetUsagePickerDialogComponent component = (LimitInternetUsagePickerDialogComponent) inner().generatedComponent();
            LimitInternetUsagePickerDialog dialog = (LimitInternetUsagePickerDialog) this;
            component.injectLimitInternetUsagePickerDialog();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Returns the same generated component that inject() uses, creating the manager on first
        // use.
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag off, this matches a plain fragment and returns null
        // instead of a stale wrapper.
        if (super.getContext() == null && !this.hasValidContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory wraps the framework default, which still serves view models Hilt does
        // not create.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or when the wrapper's activity is the one now
        // attaching.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
