/*
 * Hooks BluetoothAndLocationServicesEnablementFragment into Hilt by routing its context, inflater
 * and ViewModel factory through the fragment component. When the fragment attaches, super.onAttach
 * runs first, then a single context wrapper is created, then the fragment's fields are injected
 * once. The component manager is created lazily inside a lock and is shared by provide() and
 * injectFragment(). getContext() answers with the wrapper and returns null when detached, unless
 * the base-context flag says otherwise. The injection cast requires the concrete class to be
 * BluetoothAndLocationServicesEnablementFragment.
 */
package com.galdenix.node.onboarding.ui.systemfeatures;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import providers.NestedProvider;
import callafen.BluetoothAndLocationServicesEnablementFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BluetoothAndLocationServicesEnablementFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile, which the unlocked first check in inner() depends on to avoid seeing a partly
     * built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Set before inject runs, so attaching twice does not inject the fields twice.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    /**
     * Left false until ensureContextWrapper() runs, so getContext() returns null for a fragment
     * that has never attached.
     */
    public boolean usesBaseContext;

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final FragmentComponentManager inner() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager;
    }

    /**
     * Creates the wrapper only on the first call, wrapping super.getContext(). That is why
     * super.onAttach must come first in both overloads.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = this.contextWrapper;
        boolean sameContext = false;
        // On first attach there is no wrapper and the check passes. A later attach with a
        // different activity instance makes checkState throw IllegalStateException.
        if (currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity) {
            sameContext = true;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapped context means views inflated for this fragment can look up its
        // component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels known to Hilt are built from the component, and all others are passed to the
        // superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            ((BluetoothAndLocationServicesEnablementFragmentComponent) inner().generatedComponent()).inject((BluetoothAndLocationServicesEnablementFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // When detached, super.getContext() is null and null is returned, unless usesBaseContext
        // is true, in which case the wrapper from the first attach is returned.
        if (super.getContext() == null && !this.usesBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
