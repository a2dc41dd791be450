/*
 * Gives the contact-support action sheet the same injection setup fragments use. The action sheet
 * wraps its host context and injects itself once through the component cast to
 * ContactSupportActionSheetComponent. A FragmentComponentManager, created lazily under a lock,
 * provides that component. The layout inflater and the default ViewModel factory are also built
 * around this sheet.
 */
package com.galdenix.personalwellbeing.onboarding.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ContactSupportActionSheet extends BaseActionSheet implements GeneratedComponentManagerHolder {
    /**
     * First wrapper made from the host context, reused afterwards.
     */
    public ContextWrapper componentContext;

    /**
     * Volatile so the unlocked read in componentManager() is safe to act on.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Inside the lock the field is checked again, so only the first creator wins.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Before attach there is no host context and no wrapper, so null is returned.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        initComponentContext();
        // A detached sheet still returns the wrapper saved earlier.
        return componentContext;
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    // Injects the action sheet's dependencies once through the generated component.
    public void inject() {
        if (!injected) {
            // Setting the flag before the call stops nested or repeated attaches from injecting
            // twice.
            injected = true;
            ((widgetinjection.ContactSupportActionSheetComponent) componentManager().generatedComponent()).injectContactSupportActionSheet((ContactSupportActionSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext2 = componentContext;
        // Rejects reuse of this instance with a different activity than its existing wrapper
        // points to.
        Preconditions.checkState(componentContext2 == null || FragmentComponentManager.findActivity(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After super attaches, builds the wrapper and injects, the same as the activity overload
        // minus the check.
        initComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater's context is wrapped with this sheet, so inflated views are tied to it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps super's default factory as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
