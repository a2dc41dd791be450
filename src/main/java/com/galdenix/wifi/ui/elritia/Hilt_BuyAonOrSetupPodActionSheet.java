/*
 * Adds Hilt dependency injection to the action sheet: each attach wraps the host context and then
 * injects members from the component manager's generated component, at most once per instance.
 * getContext and the layout inflater both hand out wrapped contexts, and the default view-model
 * factory goes through Hilt's fragment factories. The lazily built componentManager, the
 * contextWrapper and the injected flag are shared state that onAttach fills in, with the wrapper
 * created before injection.
 */
package com.galdenix.wifi.ui.elritia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import elritia.BuyAonOrSetupPodComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_BuyAonOrSetupPodActionSheet extends BaseActionSheet implements GeneratedComponentManagerHolder {

    /**
     * Built once from super.getContext() and then kept; it is not rebuilt if the host changes,
     * which is why onAttach(Activity) compares activities.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Private monitor used only for the componentManager initialisation.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;
    /**
     * True when Hilt's getContext fix flag is disabled for this context; it lets getContext keep
     * returning the wrapper after the host context is gone.
     */
    public boolean contextReady;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Needs a non-null super.getContext(), so it should run only once attached; later calls do
     * nothing because the wrapper is kept.
     */
    public final void createContextWrapperIfNecessary() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the action sheet's members only once.
    public final void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so a reentrant call does nothing and a
            // failed injection is not retried; the cast requires this to be a
            // BuyAonOrSetupPodActionSheet.
            this.injected = true;
            ((BuyAonOrSetupPodComponent) componentManager().generatedComponent()).inject((BuyAonOrSetupPodActionSheet) this);
        }
    }

    /**
     * Clones the parent inflater with a Hilt wrapper around its context so views inflated here can
     * reach this fragment's component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; with the fix flag enabled contextReady
        // is false and null comes back, with it disabled the wrapper from the last attach is
        // returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        createContextWrapperIfNecessary();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the delegate for view models Hilt does not
        // create.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for a different activity, as
        // with a retained fragment re-attached after recreation; the first attach passes because
        // the wrapper is still null.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapperIfNecessary();
        inject();
    }

    /**
     * Same order as the Activity overload, wrapper then inject, but with no activity check of its
     * own.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapperIfNecessary();
        inject();
    }
}
