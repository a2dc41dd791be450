/*
 * Hooks this action sheet into Hilt. Each onAttach overload first builds a single context wrapper.
 * It then injects once: the lazily built fragment component is cast to
 * ApproveHostAddressOptionsActionSheet_GeneratedInjector, and this sheet is passed to its
 * onOptionsSelected. provide returns that same component, while getContext and the layout inflater
 * hand out wrapped contexts instead of the raw host context.
 */
package com.galdenix.residential.ui.torrenix.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import injection.ApproveHostAddressOptionsActionSheet_GeneratedInjector;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ApproveHostAddressOptionsActionSheet extends BaseActionSheet implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;
    public boolean injected = false;
    /**
     * Volatile, so a thread that gets a non-null value from the unlocked check in inner also sees
     * a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check under componentManagerLock stops two racing threads from each creating
        // a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; later calls, including those made by getContext,
        // keep that first wrapper.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // The flag is set before the injection call, so a second onAttach, or both overloads
        // running for one attach, cannot inject twice.
        if (!injected) {
            injected = true;
            ((ApproveHostAddressOptionsActionSheet_GeneratedInjector) inner().generatedComponent()).onOptionsSelected((ApproveHostAddressOptionsActionSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle p) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(p);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // If a wrapper already exists from an earlier attach, the new activity must be the one it
        // wraps. Attaching to a different activity fails this check instead of silently reusing a
        // wrapper bound to the old one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }
}
