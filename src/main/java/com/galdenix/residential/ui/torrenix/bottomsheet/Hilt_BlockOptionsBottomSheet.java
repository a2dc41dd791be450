/*
 * Adds Hilt injection to this action sheet built on BaseActionSheet. Attaching the fragment
 * creates the context wrapper. Then injectOnce casts the lazily built component to
 * BlockOptionsBottomSheet_GeneratedInjector and calls onBlockOptionsSelected with this sheet.
 * provide shares that component manager with injection, while getContext and the inflater return
 * wrappers around the host context.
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

import injection.BlockOptionsBottomSheet_GeneratedInjector;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

/**
 * injectOnce casts this to BlockOptionsBottomSheet, so an instance of any other subclass would
 * throw ClassCastException on its first attach.
 */
public abstract class Hilt_BlockOptionsBottomSheet extends BaseActionSheet implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;
    public boolean injected = false;
    /**
     * Starts null and is assigned at most once, under componentManagerLock, inside inner.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager inner() {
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
        if (contextWrapper == null) {
            // Reads super.getContext() rather than this class's getContext, which calls
            // initContextWrapper and would recurse back here.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is computed once, from the context present at this first call. It later
            // decides whether getContext still returns the wrapper after the fragment detaches.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            ((BlockOptionsBottomSheet_GeneratedInjector) inner().generatedComponent()).onBlockOptionsSelected((BlockOptionsBottomSheet) this);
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
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check, so an existing wrapper is validated against the new activity
        // before initContextWrapper is reached; that call then leaves the wrapper unchanged.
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
