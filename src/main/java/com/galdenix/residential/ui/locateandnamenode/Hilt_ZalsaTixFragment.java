/*
 * Combines lazy component creation with one-time injection for ZalsaTixFragment. inner() builds
 * the manager under componentLock. provide() and inject() both draw the same component from it.
 * The attach overloads, getContext and onGetLayoutInflater all depend on one cached context
 * wrapper and its disableGetContext flag, so whichever of them runs first fixes the wrapper for
 * the rest of the fragment's life. The default view model factory is wrapped so that injected view
 * models can be created.
 */
package com.galdenix.residential.ui.locateandnamenode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import zalsatix.ZalsaTixFragmentInjector;
import providers.NestedProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base class for ZalsaTixFragment; on attach it wraps the host context and injects the subclass
 * once through the fragment component.
 */
public abstract class Hilt_ZalsaTixFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState>
extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Cached once; later attaches reuse it and must match its activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Assigned in the same step as the wrapper; until then, getContext with a null base context
     * yields null.
     */
    public boolean disableGetContext;
    /**
     * Volatile field read without the lock on the fast path in inner().
     */
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Shared monitor for the slow path of inner(); being final, it can never be swapped out.
     */
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when onAttach runs more than once.
     */
    public boolean injected;

    public Hilt_ZalsaTixFragment() {
        this.injected = false;
    }

    public final void initializeContextWrapper() {
        if (this.contextWrapper == null) {
            // Both values come from super.getContext() at this moment; building the wrapper
            // without the null check would replace the one bound to the first activity.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking so the manager is created only once.
        if (this.fragmentComponentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.fragmentComponentManager == null) {
                    this.fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.fragmentComponentManager;
    }

    public final void inject() {
        if (!this.injected) {
            // Flipped first, then injectZalsaTixFragment runs. The cast requires a
            // ZalsaTixFragment, otherwise it throws ClassCastException.
            this.injected = true;
            ((ZalsaTixFragmentInjector) this.inner().generatedComponent()).injectZalsaTixFragment((ZalsaTixFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Inflation through this clone uses a context wrapper bound to the fragment, so views can
        // obtain its component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Always the component of the single manager returned by inner().
        return this.inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only if the base context is null and the flag is false. A wrapper built
        // earlier with the flag true is returned even after detachment.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initializeContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory becomes the delegate inside the library's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // sameActivity is true on first attach, or when the stored wrapper resolves to this
        // identical activity; for example, re-attaching to a recreated activity makes it false.
        if (fragmentContextWrapper == null) {
            sameActivity = true;
        } else if (FragmentComponentManager.findActivity(fragmentContextWrapper) == activity) {
            sameActivity = true;
        } else {
            sameActivity = false;
        }
        // Throws IllegalStateException on the mismatch, so the stale wrapper is never silently
        // reused.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContextWrapper();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Performs the wrapping and the guarded injection, without any activity check.
        super.onAttach(context);
        this.initializeContextWrapper();
        this.inject();
    }
}
