/*
 * Supplies Hilt injection for the required LTE gateway transition fragment, sitting between it and
 * BaseFragment. The attach callbacks wrap the host context, then inject the concrete
 * RequiredLteNodeGatewayTransitionFragment once, using the component of a FragmentComponentManager
 * created on first use. Later context lookups and inflation use that wrapper, and view models are
 * built through a Hilt-backed factory. Because the wrapper is kept once made, the fragment must
 * not move to another activity.
 */
package com.galdenix.node.onboarding.ui.requiredltenodegatewaytransition;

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
import requiredltegateway.RequiredLteNodeGatewayTransitionFragment_GeneratedInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_RequiredLteNodeGatewayTransitionFragment<
                VIEW_STATE extends ViewState,
                DIALOG_COMMAND extends ErrorState>
        extends BaseFragment<VIEW_STATE, DIALOG_COMMAND>
        implements GeneratedComponentManagerHolder {
    /**
     * Created once and never replaced; getContext returns it and onAttach compares its activity
     * against the new host.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean hasParentContext;

    public volatile FragmentComponentManager componentManager;

    /**
     * Guards creation of componentManager so concurrent first calls share one manager.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Plain flag read and written on attach; once true, no further injection happens for this
     * instance.
     */
    public boolean injected = false;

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

    public final void injectOnce() {
        if (!injected) {
            // Order matters: the flag is set before the injector call, so any attach that runs
            // while injection is still in progress skips it.
            injected = true;
            ((RequiredLteNodeGatewayTransitionFragment_GeneratedInjector) generatedComponent()).injectRequiredLteNodeGatewayTransitionFragment((RequiredLteNodeGatewayTransitionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

    }

    /**
     * The first call builds the manager, and that manager builds the component; the result is cast
     * to the fragment's injector interface in injectOnce.
     */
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

    /**
     * Hilt's factory serves view models it knows about and passes other requests to the factory
     * BaseFragment would have used.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Checks the activity held by any existing wrapper before reusing it; a mismatch means the
     * fragment was kept across hosts, and the check fails with that message.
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
