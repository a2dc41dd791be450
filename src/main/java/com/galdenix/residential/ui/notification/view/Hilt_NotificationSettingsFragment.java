/*
 * Ties a Hilt component to this fragment and injects it once the fragment attaches. Both onAttach
 * overloads first build a context wrapper from the host context, then call inject, which fetches
 * the component lazily through inner(). getContext, the layout inflater and the default ViewModel
 * factory all go through that wrapper or component.
 */
package com.galdenix.residential.ui.notification.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.internal.Preconditions;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import notificationinjector.NotificationSettingsFragment_GeneratedInjector;

import providers.NestedProvider;

public abstract class Hilt_NotificationSettingsFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    /**
     * Double-checked locking: the volatile field lets the unlocked check skip the lock, and the
     * second check under the lock stops racing threads from building two managers.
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
     * Must read super.getContext(), because the getContext override calls back here and would
     * recurse while the wrapper is still null; once the wrapper is built, later calls do nothing.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Setting the flag before the injector runs makes every later attach skip injection; the cast
     * throws unless this object is a NotificationSettingsFragment.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((NotificationSettingsFragment_GeneratedInjector) inner().generatedComponent()).injectNotificationSettingsFragment((NotificationSettingsFragment) this);
        }
    }

    /**
     * Views inflated by the cloned inflater see a context wrapped for this fragment.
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
     * Before the first attach the flag is still false, so a null host context gives null; with the
     * fix disabled, a detached fragment keeps returning its earlier wrapper.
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
        // On the first attach the wrapper is null and the check passes; a later attach to an
        // activity other than the wrapper's throws IllegalStateException.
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
