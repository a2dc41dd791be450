/*
 * Attaches Hilt injection to this bottom sheet dialog. On attach, the fragment's component is
 * built lazily and cast to ApproveWebsiteListener. Its onWebsiteApproved then receives this sheet
 * as an ApproveWebsiteBottomSheet, once per instance. Contexts handed out by getContext and
 * onGetLayoutInflater are wrappers tied to this fragment, and provide exposes the same component
 * that injection uses.
 */
package com.galdenix.residential.ui.torrenix.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.dialog.BottomSheetDialogBase;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import providers.NestedProvider;

import app.torrenix.listeners.ApproveWebsiteListener;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ApproveWebsiteBottomSheet extends BottomSheetDialogBase implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;
    public boolean injected = false;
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
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            ((ApproveWebsiteListener) inner().generatedComponent()).onWebsiteApproved((ApproveWebsiteBottomSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle p) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(p);
        // Each call wraps the inflater in a fresh context wrapper and clones it, so views inflated
        // through this fragment see the wrapped context rather than the host's.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object provide() {
        // Returns the same component object that injectOnce casts, since both go through inner.
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach, hasBaseContext is still false, so an unattached fragment gets
        // null. After detach, super.getContext() is null again, so null is returned unless the
        // flag read at wrapper creation was true; in that case the old wrapper is returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's DefaultViewModelFactories as the delegate,
        // and the wrapped factory is what this fragment exposes.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the same-activity check that the Activity overload performs; it only
        // builds the wrapper and injects.
        initContextWrapper();
        injectOnce();
    }
}
