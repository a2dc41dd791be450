/*
 * Gives IxriNorDetailsFragment Hilt injection. Attaching builds one context wrapper over the host
 * context, then injects once through the component of a FragmentComponentManager created lazily
 * under componentLock. getContext returns that wrapper, and the inflater is cloned over a wrapper
 * context so inflated views can reach this fragment's component. ViewModels come from a Hilt
 * factory layered on the base one, and the fragment must not reattach to a different activity.
 */
package com.galdenix.networktraffic.monitoring.ui.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.internal.Preconditions;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import trafficdetailsdi.IxriNorDetailsFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_IxriNorDetailsFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * The FragmentGetContextFix disabled flag, captured with the wrapper. When true, getContext
     * returns the wrapper after detach.
     */
    public boolean contextAvailable;
    /**
     * Volatile because inner reads it without holding the lock; only a fully built manager becomes
     * visible.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Ensures one injection per instance, whichever onAttach overloads run and however often.
     */
    public boolean injected;
    public final Object componentLock;

    @Override
    public final Object provide() {
        return this.inner().generatedComponent();
    }

    public Hilt_IxriNorDetailsFragment() {
        super();
        this.componentLock = new Object();
        this.injected = false;
    }

    // Lazily created with double-checked locking.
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

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Made once and reused. It stays bound to the first host activity, which
            // onAttach(Activity) checks on every later attach.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Yields null with no base context, unless the flag was disabled at wrapper creation.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone get a wrapper context and can resolve from this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        boolean b = true;
        // Reattaching with a cached wrapper whose activity differs from the new one makes
        // checkState throw IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            b = false;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    public final void inject() {
        if (!this.injected) {
            // Marked before the injector call, so injection is never retried. The cast needs an
            // IxriNorDetailsFragment.
            this.injected = true;
            ((IxriNorDetailsFragment_GeneratedInjector)this.inner().generatedComponent()).injectDetailsFragment((IxriNorDetailsFragment)this);
        }
    }
}
