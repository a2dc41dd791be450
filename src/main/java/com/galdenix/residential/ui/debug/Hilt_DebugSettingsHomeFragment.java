/*
 * Gives the debug menu fragment its Hilt component, context and view-model factory. Both provide()
 * and injection reach the component through inner(), which creates the component manager on first
 * use. The context wrapper is built once, from the first host context, and getContext() and both
 * onAttach overloads reuse it. The shared injected flag lets only the first attach inject.
 */
package com.galdenix.residential.ui.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import debug.DebugSettingsHomeFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import providers.NestedProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt base for the debug menu: lazy component, wrapped context, one-time injection on attach.
 */
public abstract class Hilt_DebugSettingsHomeFragment extends BaseFragment<ViewState, ErrorState> implements NestedProvider {

    /**
     * Kept after a detach; onAttach(Activity) compares its activity with the new host.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set together with the wrapper. While it is false, getContext() returns null whenever the
     * fragment has no host context.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock, so two threads that both saw null still create
                // only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initializeComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach the flag is false and super.getContext() is null, so null is
        // returned. If the wrapper was built with the flag true, a detached fragment still gets
        // that old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper kept from an earlier attach must belong to this activity. Reattaching to a
        // different activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        // In androidx, onAttach(Context) also calls onAttach(Activity) when there is a host
        // activity. Both overloads then run for one attach, and the injected flag turns the second
        // injection into a no-op.
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so later calls do nothing, and a failed injection
            // is not retried.
            this.injected = true;
            ((DebugSettingsHomeFragmentInjector) inner().generatedComponent()).inject((DebugSettingsHomeFragment) this);
        }
    }
}
