/*
 * Gives LaunchFragment its dependency component and a context wrapper that carries it. When the
 * fragment attaches, initFragmentContext wraps the host context once, and injectOnce lazily builds
 * the FragmentComponentManager through inner() and passes the fragment to the component's inject.
 * getContext, onGetLayoutInflater, provide and the default ViewModel factory all use that same
 * wrapper or manager, so they expect attach to have run. onAttach(Activity) ensures the instance
 * is not reused under another activity.
 */
package com.galdenix.residential.ui.launch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.launch2.LaunchInjector;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import providers.NestedProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_LaunchFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Built lazily by inner(); volatile so the double-checked lock there publishes a complete
     * manager to other threads.
     */
    public volatile FragmentComponentManager inner;
    /**
     * Marked before the inject call, so a repeated or re-entrant attach cannot inject twice; a
     * failed injection is not retried.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // The unlocked check skips the lock after creation, and the locked check keeps two threads
        // that both saw null from each creating a manager.
        if (this.inner == null) {
            synchronized (this.componentLock) {
                if (this.inner == null) {
                    this.inner = new FragmentComponentManager(this);
                }
            }
        }
        return this.inner;
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    /**
     * Created by the first initFragmentContext and then kept, even after detach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasInjectionContext;
    public final Object componentLock = new Object();

    /**
     * Does nothing when a wrapper already exists, so the first host context is kept.
     */
    public final void initFragmentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasInjectionContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with the flag false, this returns null as a plain Fragment would, rather
        // than wrapping a null context.
        if (super.getContext() == null && !this.hasInjectionContext) {
            return null;
        }
        initFragmentContext();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The cloned inflater gives inflated views a context bound to this fragment.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void injectOnce() {
        // The cast relies on LaunchFragment being the only subclass and on the component
        // implementing LaunchInjector.
        if (!this.injected) {
            this.injected = true;
            ((LaunchInjector) inner().generatedComponent()).inject((LaunchFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory with Hilt's, so view models are created through the fragment's
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException when the existing wrapper belongs to a different activity,
        // because the cached wrapper and component would still refer to that activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initFragmentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps without the activity check; if both overloads run, the repeat does nothing
        // because of the null check and the injected flag.
        initFragmentContext();
        injectOnce();
    }
}
