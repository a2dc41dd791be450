/*
 * A BaseActionSheet subclass that ties the fragment to a lazily built FragmentComponentManager. On
 * attach, it wraps the host context, then casts the generated component to LanmeRixInjector and
 * passes the LanmeRix instance to it. getContext and onGetLayoutInflater hand out the wrapped
 * context, so views and lookups resolve against the component. The default view-model factory is
 * wrapped through DefaultViewModelFactories.
 */
package com.galdenix.wifi.ui.timeout.actionsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import wellavex.LanmeRixInjector;

import dagger.hilt.internal.Preconditions;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for LanmeRix that supplies its dependency component, wraps its context, and
 * injects it once on attach.
 */
public abstract class Hilt_LanmeRix extends BaseActionSheet implements NestedProvider {

    public boolean injected = false;

    /**
     * Volatile, so the unsynchronized first null check in inner sees a fully built manager;
     * creation under componentLock yields one manager per fragment.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Holds the result of the FragmentGetContextFix check; when true, getContext returns the
     * wrapper even while the fragment itself reports no context.
     */
    public boolean isHiltContext;

    public Hilt_LanmeRix() {
        componentLock = new Object();
    }

    @Override
    public final FragmentComponentManager inner() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Builds the wrapper only once; later attaches reuse it, which is why onAttach(Activity)
     * checks that the activity has not changed.
     */
    public final void createContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            ((LanmeRixInjector) inner().generatedComponent()).inject(((LanmeRix) this));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context makes views inflated by this fragment see the
        // component-backed context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        createContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // meaning the fragment was reattached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        createContextWrapper();
        injectOnce();
    }

    /**
     * Both onAttach overloads may run for one attach; the wrapper null check and the injected flag
     * make the second call do no extra work.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapper();
        injectOnce();
    }
}
