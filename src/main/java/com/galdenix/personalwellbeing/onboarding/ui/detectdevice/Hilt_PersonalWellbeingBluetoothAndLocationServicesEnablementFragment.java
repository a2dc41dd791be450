/*
 * Gives PersonalWellbeingBluetoothAndLocationServicesEnablementFragment its dependencies: each
 * onAttach overload wraps the host context and then calls injectIfNeeded, which asks the component
 * held by inner() to inject the fragment. getContext and the layout inflater hand out the wrapped
 * context, and the view model factory goes through Hilt, so all three rely on the fragment having
 * been attached.
 */
package com.galdenix.personalwellbeing.onboarding.ui.detectdevice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base for PersonalWellbeingBluetoothAndLocationServicesEnablementFragment. It builds the component lazily, wraps the context, and
 * injects exactly once on attach.
 */
public abstract class Hilt_PersonalWellbeingBluetoothAndLocationServicesEnablementFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Null until the first ensureContextWrapper call; from then on getContext returns this wrapper
     * instead of the raw host context.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from the get-context flag when the wrapper is built; while true, getContext keeps
     * returning the wrapper even when the fragment has no host context.
     */
    public boolean contextInjected;
    /**
     * Volatile so the unlocked check in inner() only ever sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked: the lock is taken only while no manager exists, and the second check
        // stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a second onAttach, or a call reached during injection, does
            // not inject again.
            injected = true;
            ((PersonalWellbeingBluetoothAndLocationServicesEnablementFragmentComponent) this.inner().generatedComponent()).injectPersonalWellbeingBluetoothAndLocationServicesEnablementFragment((PersonalWellbeingBluetoothAndLocationServicesEnablementFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a context that wraps this fragment rather than the
        // plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, and with contextInjected false the method
        // returns null instead of building a wrapper around nothing.
        if (super.getContext() == null && !contextInjected) {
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; re-attaching to
        // another activity fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }
}
