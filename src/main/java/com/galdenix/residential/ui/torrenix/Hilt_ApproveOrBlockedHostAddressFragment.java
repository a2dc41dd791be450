/*
 * Wires a BaseFragment into Hilt injection and passes its VIEW_STATE and DIALOG_COMMAND type
 * parameters through unchanged. The component manager is made on first use. The fragment's context
 * is wrapped once, returned by getContext and used to clone the layout inflater, and onAttach
 * injects the ApproveOrBlockedHostAddressFragment subclass. In both attach paths injection follows
 * wrapper creation, and a flag stops it from running twice.
 */
package com.galdenix.residential.ui.torrenix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import app.torrenix.navigation.ApproveOrBlockedHostAddressFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_ApproveOrBlockedHostAddressFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    /**
     * Read without the lock in inner, so it must be volatile for a published manager to be seen
     * fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean parentIsHiltContext;
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // The lock is taken only while the manager is still null, and the second null test inside
        // it keeps a single manager when threads race.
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
        // Once created the wrapper is never replaced, which is why onAttach(Activity) insists that
        // a later attach uses the same activity.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            parentIsHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            // Marked before injecting so that a second attach skips it; if injection throws, the
            // flag stays set.
            injected = true;
            ((ApproveOrBlockedHostAddressFragmentInjector) inner().generatedComponent()).inject((ApproveOrBlockedHostAddressFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through this clone gives views a context wrapper tied to this fragment rather
        // than the bare host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(
                layoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach super.getContext() is null and parentIsHiltContext is false, so
        // this returns null instead of building a wrapper around null.
        if (super.getContext() == null && !parentIsHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
