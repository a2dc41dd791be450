/*
 * Hooks Hilt dependency injection into an onboarding fragment, sitting between it and
 * BaseFragment. On attach it first wraps the host context, then gets the fragment's component from
 * a lazily built FragmentComponentManager and injects the concrete
 * OptionalLteNodeGatewayTransitionFragment. getContext, layout inflation and default view model
 * creation then go through the Hilt-aware context or factory, so views and view models can also
 * receive dependencies.
 */
package com.galdenix.node.onboarding.ui.optionalgatewaytransition;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import optionalltegateway.OptionalLteNodeGatewayTransitionFragment_GeneratedInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OptionalLteNodeGatewayTransitionFragment<
                VIEW_STATE extends ViewState,
                DIALOG_COMMAND extends ErrorState>
        extends BaseFragment<VIEW_STATE, DIALOG_COMMAND>
        implements GeneratedComponentManagerHolder {
    /**
     * Hilt-aware wrapper around the host context; built on first attach and handed out by
     * getContext afterwards.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Flag read from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper after the fragment loses its host.
     */
    public boolean hasParentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * null check under the lock stops two threads from each creating a manager.
     */
    @Override
    public final FragmentComponentManager componentManager() {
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
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before injecting, so a repeat attach does not inject members twice; the cast
     * fails unless this instance is an OptionalLteNodeGatewayTransitionFragment.
     */
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            ((OptionalLteNodeGatewayTransitionFragment_GeneratedInjector) generatedComponent()).injectOptionalLteNodeGatewayTransitionFragment((OptionalLteNodeGatewayTransitionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * A wrapper from an earlier attach still points at its old activity, so attaching to a
     * different activity fails the state check instead of reusing stale dependencies.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                    + " not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }
}
