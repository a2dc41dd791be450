/*
 * Provides Hilt injection for the node setup provider selection fragment, inheriting
 * BaseFragment's view state and dialog handling. The first attach builds a Hilt context wrapper
 * from the host context and then injects the concrete SelectNodeSetUpProviderFragment through a
 * component from a lazily made FragmentComponentManager. getContext, the layout inflater and the
 * default view model factory all expose Hilt-aware versions, so inflated views and view models can
 * draw on the same injection setup.
 */
package com.galdenix.node.onboarding.ui.selectnodeprovider;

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
import nodesetupprovider.SelectNodeSetUpProviderFragment_GeneratedInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SelectNodeSetUpProviderFragment<
                VIEW_STATE extends ViewState,
                DIALOG_COMMAND extends ErrorState>
        extends BaseFragment<VIEW_STATE, DIALOG_COMMAND>
        implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach or getContext call with a host; once set, it is kept for the
     * fragment's life.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean hasParentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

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

    /**
     * Reads the parent context twice, once for the wrapper and once for the fix flag; both come
     * from the same attach, so they describe the same host.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects members into the subclass only after the component is available; the injected flag
     * keeps the two attach overloads from injecting twice.
     */
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            ((SelectNodeSetUpProviderFragment_GeneratedInjector) generatedComponent()).injectSelectNodeSetUpProviderFragment((SelectNodeSetUpProviderFragment) this);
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

    /**
     * Null when there is no host and the fix flag is false; if the flag is true, the kept wrapper
     * is returned even with no host.
     */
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

    /**
     * Runs the same setup as the Activity overload but without the reattach check.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }
}
