/*
 * Gives the node setup options fragment Hilt injection while keeping BaseFragment's view state and
 * dialog types. Attaching wraps the host context and then injects the concrete
 * NodeSetupOptionsFragment a single time, using the component provided by a
 * FragmentComponentManager built on first request. The same wrapper backs getContext and inflated
 * views, and view models are created through a Hilt-wrapped factory. The wrapper must exist before
 * injection, which is why each attach method calls initContextWrapper before injectOnce.
 */
package com.galdenix.node.onboarding.ui.selectnodesetup;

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
import nodesetupoptions.NodeSetupOptionsFragment_GeneratedInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_NodeSetupOptionsFragment<
                VIEW_STATE extends ViewState,
                DIALOG_COMMAND extends ErrorState>
        extends BaseFragment<VIEW_STATE, DIALOG_COMMAND>
        implements GeneratedComponentManagerHolder {
    /**
     * Kept after creation, so it stays tied to the first host activity; onAttach relies on this to
     * spot reattachment elsewhere.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean hasParentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guard for injectOnce; false until the first attach completes setup.
     */
    public boolean injected = false;

    /**
     * Lazily builds one manager per fragment; the lock with a second null check avoids a race on
     * first use.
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
     * Casts the component to this fragment's injector and passes the subclass instance; the cast
     * fails for any other subclass.
     */
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            ((NodeSetupOptionsFragment_GeneratedInjector) generatedComponent()).injectNodeSetupOptionsFragment((NodeSetupOptionsFragment) this);
        }
    }

    /**
     * Wraps the inflater's own context rather than the fragment's, so inflated views resolve
     * dependencies through this fragment's component.
     */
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

    /**
     * View models known to Hilt come from Hilt's factory; anything else falls back to the default
     * factory from BaseFragment.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * A wrapper already bound to another activity fails the state check here, before any setup is
     * repeated.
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
