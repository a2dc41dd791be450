/*
 * Hooks the priority details fragment into Hilt's fragment component, carrying the view state and
 * dialog command type parameters through to BaseFragment unchanged. Each onAttach overload first
 * builds a context wrapper around the host context, then binds the fragment once through the
 * component's TrafficBoostPriorityFragmentBinder. The component manager is created lazily behind a
 * lock and also backs provide(). getContext, the layout inflater and the default ViewModel factory
 * go through the wrapper or Hilt helpers, so views and ViewModels reach the same component.
 */
package com.galdenix.networktraffic.priority.ui.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import binders.TrafficBoostPriorityFragmentBinder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CaldaNorPriorityFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    /**
     * Volatile so that a manager published by the double-checked locking in inner() is fully built
     * when another thread reads it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injectedInContext;

    @Override
    public final FragmentComponentManager inner() {
        // Checked once without the lock and again inside it, so concurrent first calls end up
        // sharing a single manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When this is true, getContext keeps returning the wrapper even after the host
            // context has gone null.
            injectedInContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before the first attach injectedInContext is still false, so a missing host context
        // yields null.
        if (super.getContext() == null && !injectedInContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that wraps the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a wrapper from an earlier attach belongs to a different activity than the one
        // now attaching.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    /**
     * Both onAttach overloads call injectFragment, and onAttach(Context) may pass through
     * onAttach(Activity) via super; this flag keeps binding to one call.
     */
    public boolean injected = false;

    // Injects this fragment through the generated component, only once.
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            ((TrafficBoostPriorityFragmentBinder) inner().generatedComponent()).bind(((CaldaNorPriorityFragment) this));
        }
    }
}
