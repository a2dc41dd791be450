/*
 * Gives SeldaFenSupportFragment its injected dependencies and a context that carries its
 * component. The order is fixed: superclass attach, then initContextWrapper, then inject. This way
 * the wrapper is made from a non-null host context, and injection runs with a host present.
 * inner() creates the component manager on first use, and inject, provide and the inflater wrapper
 * share it. Only the first attach injects; later attaches reuse the same wrapper and component.
 */
package com.galdenix.node.onboarding.ui.advancedsetupsupport;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import advancedsetupsupport.SeldaFenSupportComponent;

import com.galdenix.common.ui.core.base.BaseFragment;

import providers.NestedProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for the advanced setup support screen that supplies a Hilt component to
 * SeldaFenSupportFragment, wraps its Context, and injects once.
 */
public abstract class Hilt_SeldaFenSupportFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The manager builds the component from this fragment's host, so
                    // generatedComponent is only usable once the fragment is attached.
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed from the unwrapped host context, which is why it calls super.getContext()
            // and not this class's getContext.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SeldaFenSupportComponent) inner().generatedComponent()).inject((SeldaFenSupportFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Returns the component itself, not the manager, so callers reaching it through
        // NestedProvider get the component that inject uses.
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach the base context is null; with the flag false this returns null,
        // and with it true the old wrapper is returned.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory delegates to the superclass factory for ViewModels it does not
        // build itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // On androidx the superclass call above already forwards to onAttach(Activity) when the
        // host is an activity, so these two calls then find their work done; they matter when no
        // activity is the host.
        initContextWrapper();
        inject();
    }
}
