/*
 * Gives the contact-support action sheet its own dependency scope. Either onAttach overload builds
 * a context wrapper from the host context, then injects the sheet once through a component that
 * inner() creates lazily. getContext, the inflater, the view model factory and provide() then
 * reuse that wrapper or component.
 */
package com.galdenix.residential.ui.home.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import listeners.ContactSupportActionSheetInjector;
import providers.NestedProvider;

public abstract class Hilt_ContactSupportActionSheet extends BaseActionSheet implements NestedProvider {
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking on the volatile field. The recheck under componentLock prevents
        // two threads that both saw null from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Only runs while no wrapper exists, so the first one is kept. The flag set next lets
            // getContext return the wrapper even while super.getContext() is null.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectActionSheet() {
        // The flag is set before inject, so a failed injection is not retried on a later attach.
        if (!this.injected) {
            this.injected = true;
            ((ContactSupportActionSheetInjector) inner().generatedComponent()).inject((ContactSupportActionSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no superclass context and the flag still false, as before the first attach, null is
        // returned.
        if (super.getContext() != null || this.hasParentContext) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException when the cached wrapper's activity differs from the one
        // passed. On the first attach no wrapper exists, so the check passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectActionSheet();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A forwarded onAttach(Activity) may already have done both steps; their guards make these
        // calls no-ops then.
        ensureContextWrapper();
        injectActionSheet();
    }
}
