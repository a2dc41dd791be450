/*
 * Hooks a BaseFragment subclass into Hilt injection. When attached, it wraps the host context in a
 * FragmentContextWrapper and then injects the concrete NegativeUserFeedbackFragment once, through
 * the component of a lazily made FragmentComponentManager. getContext, the layout inflater and the
 * default view model factory return versions built from that shared manager and wrapper.
 */
package com.galdenix.residential.ui.feedback.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.feedback.navigation.NegativeUserFeedbackFragmentVisitor;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import com.galdenix.common.ui.core.base.BaseFragment;
import providers.NestedProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_NegativeUserFeedbackFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Filled from the FragmentGetContextFix flag when the wrapper is made; when true, getContext
     * keeps giving the wrapper after the base context becomes null.
     */
    public boolean hasContext;
    /**
     * Made once and never cleared here, so a reattach keeps using it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    @Override
    public final FragmentComponentManager inner() {
        // The unlocked test avoids the lock after creation, the locked test prevents a second
        // manager when two threads race, and volatile lets other threads see the finished manager.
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
        if ((contextWrapper == null)) {
            Context parentContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's dependencies only once.
    public final void injectFragment() {
        if (!(injected)) {
            // Flagged before the visit, so later attach calls skip injection.
            injected = true;

            ((NegativeUserFeedbackFragmentVisitor) inner().generatedComponent())
                    .visitNegativeUserFeedbackFragment((NegativeUserFeedbackFragment)          this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach the base context is null; this returns null if hasContext is
        // false, or the earlier wrapper if it is true.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Passes when no wrapper exists yet; on a reattach the saved wrapper must lead to the same
        // activity passed in.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Wrapper before injection, so getContext returns it while dependencies are being
        // supplied.
        initContextWrapper();
        injectFragment();
    }
}
