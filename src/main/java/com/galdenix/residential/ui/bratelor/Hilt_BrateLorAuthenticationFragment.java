/*
 * Supplies dependency injection to a fragment base class. A lazily built FragmentComponentManager
 * holds the component, and a FragmentContextWrapper is the context that getContext and the layout
 * inflater hand out. On attach, the members of BrateLorAuthenticationFragment are injected from
 * that component. Injection cannot happen until onAttach runs. The wrapper and the manager, once
 * made, are kept for the life of the instance, and the default ViewModel factory is also routed
 * through the component.
 */
package com.galdenix.residential.ui.bratelor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import app.net.host.BrateLorAuthenticationInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BrateLorAuthenticationFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Read outside the lock in inner(), so volatile is what lets a manager set by one thread be
     * seen by another.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Built from the first attached context and reused after that, including while detached.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Taken from the FragmentGetContextFix flag; when true, getContext keeps returning the wrapper
     * even after detach.
     */
    public boolean hasBaseContext;
    public boolean injected = false;

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Calls super.getContext() because this class's own getContext() calls back into this
            // method.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Detached with the flag off gives null, as a plain fragment does; in every other case the
        // wrapper is returned, created on first use.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapped context, so views inflated here get a context tied to this
        // fragment.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The second check inside the lock stops two threads that both saw null from
                // building two managers.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; otherwise checkState
        // throws IllegalStateException.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // If the superclass chain forwards to onAttach(Activity), as androidx Fragment does, both
        // overloads run in one attach; the injected flag keeps injection to one call.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    // Members are injected only once, on the first attach.
    public final void inject() {
        if (!this.injected) {
            // Set before injecting, so a reentrant call does nothing; the cast below throws unless
            // this object is a BrateLorAuthenticationFragment.
            this.injected = true;
            ((BrateLorAuthenticationInjector) inner().generatedComponent()).injectBrateLorAuthenticationFragment((BrateLorAuthenticationFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories picks the factory, with the superclass factory passed in as
        // the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
