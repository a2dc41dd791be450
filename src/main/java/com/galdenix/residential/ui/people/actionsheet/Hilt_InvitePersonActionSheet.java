/*
 * Connects this action sheet to a Hilt component, injecting its members the first time it
 * attaches. Attach builds a wrapper around the host context, then inject resolves the component
 * through inner(), which creates its manager only once. getContext returns that wrapper, inflated
 * views receive a wrapped context and default ViewModels are served by a component-backed factory.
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

import actionsheetinjector.InvitePersonActionSheet_GeneratedInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_InvitePersonActionSheet extends BaseActionSheet implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    /**
     * Guards inject; nothing in this class sets it back to false, so each instance is injected
     * once.
     */
    public boolean injected = false;

    /**
     * Returns the single manager for this instance, creating it under componentManagerLock only if
     * no thread has done so yet.
     */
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
     * Wrapper and flag are fixed by the first call; reading super.getContext() keeps the
     * getContext override from looping back here.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The cast to InvitePersonActionSheet fails for any other subclass; the flag set first blocks
     * a second injection.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((InvitePersonActionSheet_GeneratedInjector) inner().generatedComponent()).injectInvitePersonActionSheet((InvitePersonActionSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    /**
     * A null host context returns null unless the fix is disabled, in which case the previously
     * built wrapper is returned.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Captured before initializeComponentContext runs, so it is null on the first attach and
        // the check below passes.
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        boolean sameActivity = true;
        if (!(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Repeats the setup without the activity check; the guards in both helpers make a second pass
     * do nothing.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
