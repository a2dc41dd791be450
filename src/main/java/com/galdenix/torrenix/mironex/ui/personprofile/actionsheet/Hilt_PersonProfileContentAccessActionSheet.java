/*
 * Connects PersonProfileContentAccessActionSheet, an action sheet built on BaseActionSheet, to
 * Hilt. A FragmentComponentManager is created on first use. The host context is wrapped once, and
 * the sheet is passed to PersonProfileContentAccessActionSheetInjector.inject once per instance
 * when it attaches. Inflation, getContext and default ViewModel creation resolve through that
 * wrapper or component, and provide exposes the generated component.
 */
package com.galdenix.torrenix.mironex.ui.personprofile.actionsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import providers.NestedProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import digitalsecurityinjection.PersonProfileContentAccessActionSheetInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PersonProfileContentAccessActionSheet extends BaseActionSheet implements NestedProvider {
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextUsable;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking on the volatile field: at most one manager is published, and the
        // lock is not taken once the field is set.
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
        // The first call fixes the wrapper and contextUsable. Later attaches reuse them, which the
        // activity check in onAttach(Activity) depends on.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextUsable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // Setting the flag first means a nested attach during injection finds it true and returns.
        if (!injected) {
            injected = true;
            ((PersonProfileContentAccessActionSheetInjector) inner().generatedComponent()).inject((PersonProfileContentAccessActionSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context so views in this sheet can look up the component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach, with contextUsable false, callers get null. With contextUsable true, they
        // keep getting the cached wrapper.
        if (super.getContext() == null && !contextUsable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply dependencies to ViewModels created with this sheet's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again to another activity throws IllegalStateException, because the cached
        // wrapper's activity no longer matches.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }
}
