/*
 * Adds dependency injection to AdvancedConfigurationPppoeFragment on top of BaseFragment. Each
 * onAttach wraps the host context once and injects the fragment through the component that inner()
 * creates on first use, and provide() returns that same component. getContext, the layout inflater
 * and the default ViewModel factory all depend on this wrapper and component, so they are tied to
 * attach having run.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.pppoe;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import pppoe.PppoeComponent;
import providers.NestedProvider;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_AdvancedConfigurationPppoeFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Volatile, so that the unlocked read in inner() sees either null or a fully built manager.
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
                // A thread that waited on the lock finds the manager already set here and reuses
                // it.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        // The wrapper and the flag are set once together from the first raw host context, and
        // never again.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Attaching again is accepted only when the activity matches the one found behind the
        // existing wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The injected guard keeps an extra call from either overload from injecting twice.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper context, so views it inflates can locate this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            // With the flag set, a detached fragment skips this null return and gets back its
            // previous wrapper.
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
        // Set ahead of the call, so an injection that throws is not retried. The cast requires the
        // object to be an AdvancedConfigurationPppoeFragment.
        if (!injected) {
            injected = true;
            ((PppoeComponent) inner().generatedComponent()).injectPppoeFragment(
                    ((AdvancedConfigurationPppoeFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Inherited factory is wrapped so ViewModels can be built with injection, and it is still
        // used as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
