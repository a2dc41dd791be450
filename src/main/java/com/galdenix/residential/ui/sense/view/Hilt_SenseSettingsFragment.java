/*
 * Wires SenseSettingsFragment into Hilt. Attaching builds one context wrapper and then casts the
 * component from a lazily made FragmentComponentManager to SenseSettingsFragmentInjector, which
 * injects the concrete fragment. provide() exposes that same component, getContext returns the
 * wrapper, and layout inflation and default ViewModel creation are routed through Hilt helpers.
 * Each step checks its own field first, so it does its work only once per instance.
 */
package com.galdenix.residential.ui.sense.view;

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
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import senseinjectors.SenseSettingsFragmentInjector;
import providers.NestedProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SenseSettingsFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Built once in ensureContextWrapper from super.getContext(); getContext returns this same
     * object on every later call.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Holds FragmentGetContextFix's answer; when true, getContext keeps returning the stored
     * wrapper even after super.getContext() has become null.
     */
    public boolean hasHiltContext;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            Context context = super.getContext();
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag goes up before the call, so if injectSenseSettingsFragment throws, later
            // attaches will not try again.
            this.injected = true;
            ((SenseSettingsFragmentInjector) inner().generatedComponent()).injectSenseSettingsFragment((SenseSettingsFragment) this);
        }
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            // Lock taken only on first creation; the repeated null check inside keeps a single
            // manager when two threads arrive together.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into a Hilt context wrapper tied to this fragment, so views inflated
        // with it can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.fragmentContextWrapper;
        boolean contextMatches = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            contextMatches = false;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Same wrapper-then-inject order as the Context overload; both helpers return early on
        // repeat calls, so running both overloads builds and injects only once.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
