/*
 * Binds a Hilt component to this action sheet and injects it a single time when attached. The
 * attach callbacks create a context wrapper from the host context and then inject through the
 * component held by the lazily made manager. Afterwards getContext, layout inflation and default
 * ViewModel creation go through the same wrapper or component.
 */
package com.galdenix.residential.ui.people.actionsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import actionsheetinjector.HouseholdCardOverFlowActionSheet_GeneratedInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_HouseholdCardOverFlowActionSheet extends BaseActionSheet implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Read outside the lock in inner(); volatile keeps that read from seeing a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Captured with the wrapper; it decides what getContext returns once the host context is gone.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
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
     * Skips all work once the wrapper exists; super.getContext() is used because the overridden
     * getContext calls this method.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Flag before call: a repeated or nested inject finds it true and returns; the cast requires a
     * HouseholdCardOverFlowActionSheet instance.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((HouseholdCardOverFlowActionSheet_GeneratedInjector) inner().generatedComponent()).injectHouseholdCardOverFlowActionSheet((HouseholdCardOverFlowActionSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    /**
     * Returns the same component inject uses, typed as Object.
     */
    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    /**
     * ViewModels requested through the default provider go to the component-backed factory, with
     * the superclass factory as its delegate.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        boolean sameActivity = true;
        // Stays true when no wrapper exists yet or the wrapper's activity is this one; only a
        // switch to a new activity fails.
        if (!(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
