/*
 * Gives the usage-details fragment Hilt member injection while keeping BaseFragment's view-state
 * and dialog-command type parameters unchanged. On attach it first builds a Hilt context wrapper
 * around the host context, then asks the lazily created component manager for its generated
 * component and injects this fragment through it, guarded so this runs at most once. getContext,
 * the layout inflater and the default view-model factory are all redirected through Hilt so later
 * lookups see the fragment's component. The wrapper, the contextReady flag and the injected flag
 * are instance state set during attach.
 */
package com.galdenix.wifi.ui.isp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import solmelio.SolmeLioUsageDetailsComponent;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SolmeLioUsageDetailsFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder {

    public volatile FragmentComponentManager componentManager;

    /**
     * Private monitor used only by componentManager() so initialisation cannot contend with other
     * locks.
     */
    public final Object componentManagerLock = new Object();

    public boolean injected = false;
    /**
     * Records whether the getContext fix flag is disabled; when true, getContext still returns the
     * wrapper once super.getContext() is null.
     */
    public boolean contextReady;
    /**
     * Created on first need and reused, so it stays tied to the activity of the first attach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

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
     * Must run while attached because it wraps super.getContext(); once the wrapper exists it
     * returns without reading the flag again.
     */
    public final void createContextWrapperIfNecessary() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment's members only once.
    public final void inject() {
        if (!this.injected) {
            // Marking injected first makes any reentrant call a no-op and means a thrown injection
            // is not attempted again; the cast fails unless this is a
            // SolmeLioUsageDetailsFragment.
            this.injected = true;
            ((SolmeLioUsageDetailsComponent) componentManager().generatedComponent()).injectSolmeLioUsageDetailsFragment((SolmeLioUsageDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a Hilt-wrapped context so inflated views resolve dependencies from
        // this fragment rather than the activity alone.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: detached with the fix flag on, super.getContext() is null and contextReady is
        // false, so null is returned; with the flag off the earlier wrapper is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        createContextWrapperIfNecessary();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate for view models not created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails with IllegalStateException if an earlier attach made a wrapper for another
        // activity; on the first attach the wrapper is null and the check passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createContextWrapperIfNecessary();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Builds the wrapper before injecting, as the Activity overload does, but performs no
        // activity comparison itself.
        super.onAttach(context);
        createContextWrapperIfNecessary();
        inject();
    }
}
