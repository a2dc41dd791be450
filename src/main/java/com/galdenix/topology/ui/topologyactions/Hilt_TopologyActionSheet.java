/*
 * Adds Hilt dependency injection to a BaseActionSheet. Attaching builds a fragment context wrapper
 * once and then calls inject. inject fetches the component from a lazily created
 * FragmentComponentManager and hands this sheet, cast to TopologyActionSheet, to
 * onTopologyActionSheet. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory
 * each go through Hilt, so views and view models see this sheet's component.
 */
package com.galdenix.topology.ui.topologyactions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.topology.actions.TopologyActionSheetListener;

public abstract class Hilt_TopologyActionSheet extends BaseActionSheet implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is built. When true, getContext still
     * returns the wrapper after the base context becomes null.
     */
    public boolean fallbackToApplicationContext;

    public volatile FragmentComponentManager appComponentManager;
    /**
     * Lock used only on the slow path of componentManager.
     */
    public final Object appComponentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.appComponentManager == null) {
            synchronized (this.appComponentManagerLock) {
                if (this.appComponentManager == null) {
                    // Second null check inside the lock, so a racing thread does not replace the
                    // manager.
                    this.appComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.appComponentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = false;
        // True on first attach, or when the wrapper already wraps this same activity; anything
        // else makes checkState throw.
        if (this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity) {
            sameActivity = true;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Calls super.getContext rather than getContext, which would re-enter this method
            // while the wrapper is still null.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fallbackToApplicationContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.fallbackToApplicationContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the fragment context wrapper instead of the plain inflater
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the callback so a second onAttach call skips delivery.
            this.injected = true;
            ((TopologyActionSheetListener) componentManager().generatedComponent()).onTopologyActionSheet((TopologyActionSheet) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in and wrapped by Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
