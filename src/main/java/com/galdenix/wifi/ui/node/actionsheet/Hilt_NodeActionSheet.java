/*
 * Wires Hilt dependency injection into the node action sheet. Attaching creates a Hilt context
 * wrapper from the host context and then injects members through the generated component that the
 * lazily built component manager supplies, once per instance. getContext and the layout inflater
 * return wrapped contexts, and the default view-model factory is routed through Hilt's fragment
 * factories. onAttach must create the wrapper before calling inject, and the injected flag, the
 * wrapper and the component manager stay for the life of the instance.
 */
package com.galdenix.wifi.ui.node.actionsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import nodeactionsheet.NodeActionSheetComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_NodeActionSheet extends BaseActionSheet implements GeneratedComponentManagerHolder {

    /**
     * Holds the wrapper built at the first attach; it is never replaced, so a later attach to
     * another activity is caught in onAttach(Activity).
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock object kept private to the component manager's lazy setup.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;
    /**
     * Set from the fix flag: true when the flag is disabled, allowing getContext to return the
     * wrapper even after detach.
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
     * Relies on super.getContext() being non-null, so call it only while attached; repeat calls
     * return without change.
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
            // Setting the flag before injecting stops a reentrant call from injecting twice, and
            // an injection that throws is not retried; the cast requires this to be a
            // NodeActionSheet.
            this.injected = true;
            ((NodeActionSheetComponent) componentManager().generatedComponent()).inject((NodeActionSheet) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the parent inflater with a wrapped context so views inflated by this sheet can
        // look up this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; if contextReady is false (fix flag
        // enabled) the result is null, otherwise the stored wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        createContextWrapperIfNecessary();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory gets the superclass factory as the delegate for view models it
        // does not build.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists and its activity differs from
        // this one, as on re-attaching a retained instance; a first attach passes with a null
        // wrapper.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapperIfNecessary();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Keeps the wrapper-then-inject order but, unlike the Activity overload, makes no activity
        // check itself.
        super.onAttach(context);
        createContextWrapperIfNecessary();
        inject();
    }
}
