/*
 * Hilt wiring for a BaseFragment subclass. An onAttach call builds a context wrapper from the host
 * and then injects through CreatePriroVanInjector. It uses a component from a
 * FragmentComponentManager created lazily under a lock. The injected flag limits this to one
 * injection per instance, and the wrapper also backs getContext, inflation and the ViewModel
 * factory.
 */
package com.galdenix.residential.ui.networkrecommendation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import com.galdenix.common.ui.core.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import lanvovia.CreatePriroVanInjector;
import providers.NestedProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for CreatePriroVanFragment that injects its dependencies when attached and supplies
 * a context wrapped for this fragment. The cast in inject() means only
 * CreatePriroVanFragment may extend it.
 */
public abstract class Hilt_CreatePriroVanFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Set once by initContextWrapper and never cleared in this class.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * False until the wrapper is built; controls whether getContext may return null.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Reads the flag from the same host context used to build the wrapper.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns one manager per fragment even if it is first called from two threads at once.
     */
    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the component call, so any later attach skips it.
            this.injected = true;
            ((CreatePriroVanInjector) inner().generatedComponent()).inject((CreatePriroVanFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated with the returned copy see a context wrapped for this fragment.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Same component that inject used, exposed through NestedProvider.
     */
    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // No host and a false flag (the state before the first wrapper) returns null. Otherwise
        // the wrapper is built if needed.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // super's factory is passed in as the base for the Hilt-aware factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean validContext = true;
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            validContext = false;
        }
        // Fails when an earlier wrapper's Activity differs from the one now attaching.
        Preconditions.checkState(validContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
