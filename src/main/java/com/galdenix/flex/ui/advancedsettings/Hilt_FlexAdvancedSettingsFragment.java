/*
 * Wires a fragment into Hilt dependency injection. It creates one FragmentComponentManager on
 * demand, wraps the host context so lookups resolve through that component, and hands the fragment
 * to the generated component's onAdvancedSettingsReady once per instance. Both onAttach overloads
 * call ensureContextWrapper before injectOnce. getContext, onGetLayoutInflater and the default
 * ViewModel factory all go through the wrapper or component, and provide exposes the generated
 * component to NestedProvider callers.
 */
package com.galdenix.flex.ui.advancedsettings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import providers.NestedProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.settings.flex.FlexAdvancedSettingsListener;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_FlexAdvancedSettingsFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextUsable;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // This is double-checked locking. The volatile read skips the lock once the manager is
        // set, and the second check inside the lock stops two threads from each building a
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContextWrapper() {
        // The wrapper is built only on the first call, and later calls keep it. onAttach(Activity)
        // relies on this when it compares the cached wrapper's activity with the new one.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the get-context fix flag is disabled for this context. getContext
            // reads this to decide what to return once the base context is gone.
            contextUsable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // The flag is set before the component call, so a re-entrant attach during that call
            // does not run it a second time.
            injected = true;
            ((FlexAdvancedSettingsListener) inner().generatedComponent()).onAdvancedSettingsReady((FlexAdvancedSettingsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get an inflater bound to a Hilt wrapper, so they can
        // reach this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null. The method then returns null unless
        // contextUsable is true, in which case it keeps returning the cached wrapper.
        if (super.getContext() == null && !contextUsable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so Hilt ViewModels take their dependencies from this fragment's
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A fragment attached again to a different activity fails this check with
        // IllegalStateException, because the cached wrapper still points at the first activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }
}
