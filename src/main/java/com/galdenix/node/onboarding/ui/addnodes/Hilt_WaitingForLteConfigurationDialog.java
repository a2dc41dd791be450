/*
 * Adds dependency injection to a blurred dialog base class. The first attach creates a fragment
 * component manager, wraps the host context with this dialog, and injects
 * WaitingForLteConfigurationDialog through its entry-point component. The wrapper and the
 * get-context flag are made once and reused by getContext, by the inflater override and by the
 * check that a later attach uses the same activity.
 */
package com.galdenix.node.onboarding.ui.addnodes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.dialog.BlurredDialogBase;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import providers.NestedProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import entrypoints.WaitingForLteConfigurationDialogEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_WaitingForLteConfigurationDialog extends BlurredDialogBase implements NestedProvider {
    /**
     * Volatile because inner reads it outside the lock before deciding whether to lock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * One-shot guard: both onAttach overloads call inject, but members are injected only the first
     * time.
     */
    public boolean injected = false;

    /**
     * Returns the component manager for this.
     */
    @Override
    public final FragmentComponentManager inner() {
        // Creates the manager at most once, even when several threads call inner before it exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initFragmentGetContextFix() {
        // Reads the base context twice in one step, once for the wrapper and once for the flag,
        // both from the same super.getContext.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean disableGetContext;

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    // Without a base context the wrapper is only handed out when the get-context fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initFragmentGetContextFix();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory so view model creation can use the component.
        return DefaultViewModelFactories.getFragmentFactory(this, (super.getDefaultViewModelProviderFactory()));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initFragmentGetContextFix();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A leftover wrapper whose activity differs from the new one fails with
        // IllegalStateException, so a dialog kept across activities cannot silently reuse the old
        // context.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initFragmentGetContextFix();
        inject();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // Both casts must hold: the component must implement
            // WaitingForLteConfigurationDialogEntryPoint and this object must be a
            // WaitingForLteConfigurationDialog.
            WaitingForLteConfigurationDialogEntryPoint component = (WaitingForLteConfigurationDialogEntryPoint) inner().generatedComponent();
            component.injectWaitingForLteConfigurationDialog((WaitingForLteConfigurationDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for the dialog get a context wrapped with this dialog, so they can reach
        // its component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
