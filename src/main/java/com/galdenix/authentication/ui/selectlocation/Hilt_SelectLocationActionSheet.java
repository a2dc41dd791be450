/*
 * Gives the location selection action sheet dependency injection and a context that carries its
 * component, in the same way as the fragments above, but on top of BaseActionSheet. On attach, it
 * wraps the host context once and then calls inject. inject casts the component from provide to
 * ConnectionMediumApiToDataMapper and injects SelectLocationActionSheet. The component manager is
 * created lazily and shared through inner. getContext, layout inflation and the view model factory
 * all expose that one component.
 */
package com.galdenix.authentication.ui.selectlocation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import callbacks.ConnectionMediumApiToDataMapper;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class  Hilt_SelectLocationActionSheet extends BaseActionSheet implements NestedProvider {
    /**
     * Volatile because inner reads it without holding componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Dedicated lock object so that creating the manager does not contend with other locks on this
     * instance.
     */
    public final Object componentLock = new Object();
    public boolean hasHiltContext;
    /**
     * Prevents a second injection when attach callbacks run more than once for the same instance.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

    @Override
    public final FragmentComponentManager inner() {
        // The first check avoids locking once the manager exists; the second prevents a duplicate
        // manager when two threads both saw null.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            Context baseContext = super.getContext();
            fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the activity is a valid Context.
        boolean validContext = fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity;
        // Throws IllegalStateException when a retained sheet is attached to another activity; the
        // first attach always passes because no wrapper exists yet.
        Preconditions.checkState(
                validContext,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both the wrapper and the injection are idempotent, so running them after the other
        // overload has already done so changes nothing.
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null before the first attach; once the wrapper exists and the flag is true, the
        // wrapper is returned even without a host.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final Object provide() {
        // Creates the component on first use, so calling this before attach has no host to build
        // it from.
        return inner().generatedComponent();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((ConnectionMediumApiToDataMapper) provide()).injectSelectLocationActionSheet(
                    ((SelectLocationActionSheet) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
