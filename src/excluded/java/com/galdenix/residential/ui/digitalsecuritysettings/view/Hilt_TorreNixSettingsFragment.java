/*
 * Gives a settings fragment dependency injection by hooking its attach, context and inflater
 * callbacks. Each onAttach overload wraps the host context once, then takes the component from a
 * lazily built FragmentComponentManager and injects the concrete TorreNixSettingsFragment at most
 * once. getContext, onGetLayoutInflater and the view-model factory hand out component-aware
 * wrappers instead of the raw host objects. None of the cached state is reset, so an instance
 * serves one host activity.
 */
package com.galdenix.residential.ui.digitalsecuritysettings.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import injection.DigitalSecuritySettingsFragmentInjector;

import contract.DialogCommand;
import app.valranor.contract.ViewState;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Generic base for TorreNixSettingsFragment that keeps the view state and dialog command
 * types of BaseFragment and adds the injection component.
 */
public abstract class Hilt_TorreNixSettingsFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends DialogCommand> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder {
    /**
     * Null until first wrapped, and kept even after super.getContext() turns null.
     */
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Volatile so a reader that skips the lock still sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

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

    @Override
    public Context getContext() {
        // Null only while detached and never wrapped; an existing wrapper is returned even without
        // a host.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting so repeat attaches skip it; the cast needs this to be a
            // TorreNixSettingsFragment.
            this.injected = true;
            ((DigitalSecuritySettingsFragmentInjector) generatedComponent()).injectTorreNixSettingsFragment((TorreNixSettingsFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean isSameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        // Throws IllegalStateException if the existing wrapper belongs to another activity,
        // because that wrapper is never replaced.
        Preconditions.checkState(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both steps are idempotent, so running either overload or both wraps and injects only
        // once.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Builds a new wrapper for each inflater so inflated views can reach this fragment's
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }
}
