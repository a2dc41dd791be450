/*
 * Supplies this action sheet with a Hilt component and injects its members once on attach.
 * initializeComponentContext wraps the host context, inject then pulls the component through the
 * lazily built manager in inner(), and getContext, inflation and ViewModel creation all use that
 * wrapper or component. Injection therefore depends on an attach having happened first.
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

import actionsheetinjector.CreatePersonActionSheet_GeneratedInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_CreatePersonActionSheet extends BaseActionSheet implements NestedProvider {
    /**
     * Built on the first attach and then reused; getContext returns it instead of the raw host
     * context.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * Lazily builds one FragmentComponentManager; the locked recheck covers two threads that both
     * saw null.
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

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs the injector at most once per instance, however many times attach fires.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((CreatePersonActionSheet_GeneratedInjector) inner().generatedComponent()).injectCreatePersonActionSheet((CreatePersonActionSheet) this);
        }
    }

    /**
     * The inflater is cloned around a fragment-scoped wrapper so views inflated through it get
     * that wrapped context.
     */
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
     * Example: detached with the fix enabled, super.getContext() is null and the result is null;
     * attached, the wrapper is built if needed and returned.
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
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        boolean sameActivity = true;
        if (!(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity)) {
            sameActivity = false;
        }
        // Throws IllegalStateException when a wrapper already exists for an activity other than
        // the one passed in.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Same setup as the Activity overload minus the activity check; both helpers guard against
     * running twice.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
