/*
 * Connects a fragment to Hilt injection. Each onAttach overload builds a component-aware context
 * wrapper and then injects the concrete GatewayOnlineFragment once through the fragment component.
 * inner() lazily creates the FragmentComponentManager that both injection and provide() read.
 * getContext, onGetLayoutInflater and the view-model factory all hand out component-aware objects,
 * and getContext can only return the wrapper after an attach has set it up.
 */
package com.galdenix.node.onboarding.ui.gatewayonline;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import gatewayonlineinjection.GatewayOnlineFragment_GeneratedInjector;
import providers.NestedProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_GatewayOnlineFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Stays false until the wrapper is first built, so before any attach getContext returns null.
     */
    public boolean allowWrapperWithoutBaseContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so an injection that throws is not retried on a later attach.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Created lazily, guarded by double-checked locking.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Only the first call builds the wrapper, and later attaches keep it. The activity check in
     * onAttach(Activity) compares against this stored wrapper.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.allowWrapperWithoutBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((GatewayOnlineFragment_GeneratedInjector) inner().generatedComponent()).injectGatewayOnlineFragment((GatewayOnlineFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper, so views inflated for this fragment see the
        // fragment's component through their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Without a base context the wrapper is only handed out when allowed.
        if (super.getContext() == null && !this.allowWrapperWithoutBaseContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    /**
     * Hilt's factory receives the superclass factory as its delegate.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // This check passes on the first attach, when no wrapper exists yet, and on a reattach to
        // the same activity. An attach to a different activity fails it.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    /**
     * If super.onAttach also goes through onAttach(Activity), both helpers run twice, and the null
     * check and the injected flag make the second pass do nothing.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }
}
