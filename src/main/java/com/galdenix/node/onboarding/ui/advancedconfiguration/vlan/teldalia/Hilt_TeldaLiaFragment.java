/*
 * Builds and holds the injection component for TeldaLiaFragment and keeps the fragment's context
 * tied to it. Attach is the entry point: onAttach runs the superclass first so that
 * super.getContext() is set, then creates the context wrapper, then injects through
 * TeldaLiaFragmentComponent. inner() creates the FragmentComponentManager lazily with
 * double-checked locking. provide, inject and the inflater all reach the component through it.
 * getContext returns the wrapper rather than the raw host context.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.teldalia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.galdenix.common.ui.core.base.BaseFragment;

import providers.NestedProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import teldalia.TeldaLiaFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for the VLAN PPPoE screen that supplies a Hilt component to TeldaLiaFragment, wraps its
 * Context, and runs field injection once on attach.
 */
public abstract class Hilt_TeldaLiaFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Dedicated lock for inner; locking on this object rather than on the fragment keeps component
     * creation apart from any other locking on this instance.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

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
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, at the same moment the wrapper is built; both then stay
            // fixed, because the null check above skips this block on later calls.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((TeldaLiaFragmentComponent) inner().generatedComponent()).inject((TeldaLiaFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater from the superclass is cloned rather than changed, and the clone's context
        // wraps it so that views it inflates can look up this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the fallback and wrapped, so ViewModels declared for
        // injection can be built from this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException when an earlier attach left a wrapper whose activity
        // differs from this one. For example, attaching to activity A, detaching, then attaching
        // to B fails, because the wrapper built for A is never rebuilt.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
