/*
 * Attaching sets up the fragment. Either onAttach overload first creates a context wrapper from
 * the host context, then injects the fragment once via a component built lazily in inner().
 * Afterwards getContext, onGetLayoutInflater, the default view model factory and provide() return
 * that same wrapper or component. Nothing here resets the wrapper, the component or the injected
 * flag.
 */
package com.galdenix.residential.ui.household;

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
import dagger.hilt.android.flags.FragmentGetContextFix;
import fenvizo.args.FenviZoAssignedFragmentInjector;
import app.valranor.contract.ViewState;
import app.valranor.contract.ErrorState;
import providers.NestedProvider;

/**
 * Base for FenviZoAssignedFragment that lazily owns its injection component and wraps its
 * context, so views and view models resolve dependencies from it.
 */
public abstract class Hilt_FenviZoAssignedFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking. Without the second null test under the lock, two threads that
        // both saw null could each create a manager. The volatile field makes the finished object
        // visible without locking.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built once; later calls keep the first wrapper. hasParentContext, set alongside it,
            // lets getContext keep returning the wrapper when super.getContext() is null.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // Marked before injecting, so injection runs at most once, even when inject throws.
        if (!this.injected) {
            this.injected = true;
            ((FenviZoAssignedFragmentInjector) inner().generatedComponent()).inject((FenviZoAssignedFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a wrapper bound to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Until the first attach, both tests are false and the result is null.
        if (super.getContext() != null || this.hasParentContext) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException if a wrapper exists for a different activity than the one
        // given. On the first attach the wrapper is null and the check passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // If the superclass forwards to onAttach(Activity), that call has already done both steps,
        // and the guards make these repeats no-ops.
        ensureContextWrapper();
        injectFragment();
    }
}
