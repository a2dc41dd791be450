/*
 * Adds dependency injection to SeldaFenConfigurationFragment on top of BaseFragment. On attach it
 * wraps the host context once and injects the fragment's members through a component that inner()
 * creates on first use, and provide() returns that same component. getContext, the layout inflater
 * and the default ViewModel factory all work through this wrapper and component.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import clicklistener.ClickListenerComponent;
import com.galdenix.common.ui.core.base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import providers.NestedProvider;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_SeldaFenConfigurationFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Volatile so that the double-checked creation in inner() hands other threads a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean disableGetContext;

    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check, made under the lock, stops two racing callers from each
                // creating a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        // Built only once per instance, and the flag below is read from that same first host
        // context and never refreshed.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Re-attaching is allowed only to the same activity; a wrapper left over from a different
        // activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The injected flag turns this into a no-op if the other onAttach overload has already
        // injected.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            // A detached fragment reports no context; if the flag is set, it falls through and
            // returns the wrapper kept from the last attach.
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    public final void inject() {
        if (!injected) {
            // Set before the call, so an injection that throws is not retried. The cast needs the
            // runtime object to be a SeldaFenConfigurationFragment.
            injected = true;
            ((ClickListenerComponent) inner().generatedComponent()).injectSetupConfigurationFragment(
                    ((SeldaFenConfigurationFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory with the injection-aware one and keeps the inherited factory
        // as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
