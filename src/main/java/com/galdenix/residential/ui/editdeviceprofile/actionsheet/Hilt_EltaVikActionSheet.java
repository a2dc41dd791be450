/*
 * Sets up dependency injection for an action sheet: inner lazily creates one
 * FragmentComponentManager, initContextWrapper wraps the host context once, and inject passes the
 * sheet to the component viewed as EltaVikSheetListener through onAppAccessSheetAction.
 * getContext, the layout inflater and the ViewModel factory are routed through these, so subclass
 * code gets the wrapped context. Attach sets up the wrapper first and then injects.
 */
package com.galdenix.residential.ui.editdeviceprofile.actionsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.eltavik.EltaVikSheetListener;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import providers.NestedProvider;
import dagger.hilt.internal.Preconditions;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_EltaVikActionSheet extends BaseActionSheet implements NestedProvider {

    /**
     * Set once by initContextWrapper and checked against the activity in onAttach(Activity).
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContext;
    /**
     * volatile so inner's unlocked first read sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking gives exactly one manager even when threads race on the first
        // call.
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
        // Guarded so repeated attaches reuse the first wrapper.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Member injection runs only once per instance.
    public final void inject() {
        // The flag is set before the call, so repeated or nested calls skip it; the cast throws
        // ClassCastException unless this is an EltaVikActionSheet.
        if (!injected) {
            injected = true;
            ((EltaVikSheetListener) inner().generatedComponent()).onAppAccessSheetAction((EltaVikActionSheet) this);
        }
    }

    @Override
    public final Context getContext() {
        // Null before the first attach, because the superclass context is null and the flag keeps
        // its false default until initContextWrapper reads it.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this sheet get a wrapped context that can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Example: first attach, wrapper null, passes; later attach to the same activity passes;
        // to another activity it throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
