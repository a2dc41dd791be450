/*
 * Connects RennoNexFragment to Hilt. Context lookups, inflated views and default ViewModel
 * creation all resolve through the fragment's FragmentComponentManager, and provide exposes that
 * component's generated object to NestedProvider callers. Each onAttach overload first ensures the
 * context wrapper exists and only then casts the generated component to RennoNexFragmentInjector
 * and injects this fragment.
 */
package com.galdenix.flex.ui.rennonex;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import providers.NestedProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import rennonex.RennoNexFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base for RennoNexFragment. It builds its component lazily, wraps the context
 * once and injects the fragment once.
 */
public abstract class Hilt_RennoNexFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * The field is volatile so that a manager published by one thread is seen fully built by
     * another in inner().
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper. It decides whether getContext still answers once the base
     * context has gone null.
     */
    public boolean contextUsable;
    public final Object componentLock = new Object();
    /**
     * This is not synchronized. Attach callbacks run on the main thread, which keeps the single
     * check enough.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // The outer check avoids locking on every call. The inner check, under componentLock,
        // prevents a second manager when two threads race past the first check.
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
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same context as the wrapper, at the moment the wrapper is first
            // created.
            contextUsable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // Marked before inject runs, so injection that triggers another attach cannot re-enter
            // it.
            injected = true;
            ((RennoNexFragmentInjector) inner().generatedComponent()).inject((RennoNexFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the base inflater's settings but swaps in a Hilt context, so inflated
        // views can resolve the component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // For example, after detach with contextUsable false, this returns null instead of a stale
        // wrapper.
        if (super.getContext() == null && !contextUsable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The check holds on the first attach, when the wrapper is null, or on a later attach to
        // the same activity. Any other activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        // This overload skips the activity check and relies on ensureContextWrapper to keep the
        // wrapper from an earlier attach.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }
}
