/*
 * Adds dependency injection to an action sheet built on BaseActionSheet. On attach, a
 * FragmentComponentManager is built on first use, and its component injects the concrete
 * ValraNorActionSheet. The host context is wrapped once and the wrapper is cached for getContext
 * and the inflater. Because the manager, wrapper and injected flag stay set, injection happens
 * once and the wrapper is never rebuilt.
 */
package com.galdenix.node.onboarding.ui.pelleno;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import alternatesetupdi.ValraNorActionSheet_GeneratedInjector;

public abstract class Hilt_ValraNorActionSheet extends BaseActionSheet implements NestedProvider {
    /**
     * Volatile so that inner() can check it without the lock and still see a manager fully created
     * under componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;

    public final Object componentLock = new Object();
    /**
     * Set before injecting, so the second onAttach path returns early.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // The outer check avoids locking after setup. The inner check prevents two threads from
        // each making a manager.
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
            // Stored along with the wrapper. getContext consults it whenever the host context is
            // null.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((ValraNorActionSheet_GeneratedInjector) inner().generatedComponent()).injectValraNorActionSheet(
                    (ValraNorActionSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone gives inflated views a context tied to this sheet and does not modify the
        // original inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // While detached, a context is only handed out if the helper allows it
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        // Builds the wrapper on the first call after attach, then keeps returning it.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory falls back on the default factory from super.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // The check passes with no wrapper yet, or when the wrapper's activity is the same one. A
        // different activity fails with the message below.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Because the wrapper is created before injection, it already exists when injection runs.
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The guards make a second pass a no-op when both attach overloads run.
        inject();
    }

    @Override
    public final Object provide() {
        // Gives out the same component used for injection, creating the manager first if it is
        // missing.
        return inner().generatedComponent();
    }
}
