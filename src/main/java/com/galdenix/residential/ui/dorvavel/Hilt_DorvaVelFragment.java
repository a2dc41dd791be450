/*
 * Lets DorvaVelFragment receive its dependencies from BlockedDevicesFragmentComponent and see a
 * component-aware context. A manager created once by inner() supplies the component to inject()
 * and provide(). Attaching first builds a wrapper around the host context and then injects a
 * single time. The overrides for context, inflater and ViewModel factory each go through that
 * wrapper or component.
 */
package com.galdenix.residential.ui.dorvavel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import blocked.BlockedDevicesFragmentComponent;

import providers.NestedProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_DorvaVelFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Once set, it is reused for every later getContext call, even after detach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Guards inject(), so both onAttach overloads can call it and the component injects only once.
     */
    public boolean injected;
    public boolean needsContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager inner() {
        // The outer null test avoids locking on every call after the manager exists, and the inner
        // one handles a race between two first callers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed only alongside the first wrapper, so its value stays fixed for the
            // fragment's lifetime.
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((BlockedDevicesFragmentComponent) inner().generatedComponent()).inject((DorvaVelFragment) this);
        }
    }

    @Override
    public final Object provide() {
        // Returns the same component instance that inject() used, taken from the single manager.
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports no context unless the flag is set.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a previous wrapper belongs to a different activity
        // than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so the host context exists before the wrapper is built from it.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
