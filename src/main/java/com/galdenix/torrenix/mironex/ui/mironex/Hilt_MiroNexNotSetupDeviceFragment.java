/*
 * Gives this fragment a lazily created Dagger component and injects MiroNexNotSetupDeviceFragment
 * from it once attached. Attaching builds a single context wrapper before injecting, and
 * getContext, inflation and the view-model factory all pass through Hilt helpers tied to this
 * fragment.
 */
package com.galdenix.torrenix.mironex.ui.mironex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import jalrolio.MiroNexNotSetupDeviceInjector;

import com.galdenix.common.ui.core.base.BaseFragment;

import providers.NestedProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_MiroNexNotSetupDeviceFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean getContextFixEnabled;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory serves view-model requests, with the framework's default factory passed
        // in as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Before initContextWrapper has run the flag is false, so a null base context returns
        // null; once the flag is true, the held wrapper is returned regardless.
        if (super.getContext() == null &&  !getContextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // An existing wrapper is never rebuilt, so attaching to a different activity would reuse a
        // stale one; checkState throws rather than continue, while a first attach passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void inject() {
        if (!injected) {
            // Set before the call, so the two attach overloads and any repeat attach inject only
            // once; a failed injection is not retried.
            injected = true;
            ((MiroNexNotSetupDeviceInjector) inner().generatedComponent()).inject((MiroNexNotSetupDeviceFragment) this);
        }
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking on a dedicated lock object; the volatile field makes the built
        // manager visible to other threads.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            // Only the first call builds the wrapper and records what
            // isFragmentGetContextFixDisabled reports for the base context at that moment.
            fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
