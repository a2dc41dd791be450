/*
 * Gives the personalize-home fragment its own dependency scope. On attach it builds a context
 * wrapper over the host context, then injects itself once through a component that inner() creates
 * lazily and reuses. getContext, the layout inflater, the default view model factory and provide()
 * all work from that one wrapper and component.
 */
package com.galdenix.residential.ui.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import app.home.navigation.PersonalizeHomeFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.valranor.contract.ViewState;
import app.valranor.contract.ErrorState;
import providers.NestedProvider;

public abstract class Hilt_PersonalizeHomeFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking. The first null test avoids the lock on later calls, and the
        // second, inside the lock, stops two threads that both saw null from each creating a
        // manager. The volatile field makes the finished object visible to other threads.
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
        // Builds the wrapper once; a repeated call keeps the first one. hasParentContext is set
        // here, and when true getContext returns the cached wrapper even without a superclass
        // context.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            // Setting the flag first means a throwing inject is not attempted again.
            this.injected = true;
            ((PersonalizeHomeFragmentInjector) inner().generatedComponent()).inject((PersonalizeHomeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a wrapper tied to this fragment instead of the inflater's plain
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null comes back until a first attach has built the wrapper or set the flag.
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
        // Throws IllegalStateException if a wrapper already exists and its activity is not the one
        // now passed in. The first attach has no wrapper and passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // If the superclass routes this call to onAttach(Activity), the repeated steps here find
        // their work done and return.
        ensureContextWrapper();
        injectFragment();
    }
}
