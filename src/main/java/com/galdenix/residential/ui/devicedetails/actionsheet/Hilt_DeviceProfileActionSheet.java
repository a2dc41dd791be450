/*
 * Supplies Hilt injection for DeviceProfileActionSheet. On attach it creates one context wrapper
 * bound to this fragment, checks that any earlier wrapper came from the same activity, and injects
 * members once through the component cast to DeviceProfileActionSheetVisitor. The wrapper also
 * backs getContext and the fragment's layout inflater.
 */
package com.galdenix.residential.ui.devicedetails.actionsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.devicedetails.actionsheet.DeviceProfileActionSheetVisitor;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_DeviceProfileActionSheet extends BaseActionSheet implements GeneratedComponentManagerHolder {
    /**
     * Created lazily and kept afterwards; nothing in this class clears it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards inject so the visitor runs at most once even though both onAttach overloads call it.
     */
    public boolean injectionDone = false;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check avoids locking after creation; the inner check under componentLock
        // ensures at most one manager is built when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A null result needs both a null super context and a false flag; the flag is only set
        // true alongside building the wrapper, so in that case the wrapper is returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can create its own view models and defer the others
        // to it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflate with a context wrapper bound to this fragment
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        // The wrapper is built before injection, so getContext returns it from here on.
        initContextWrapper();
        inject();
    }

    public final void inject() {
        if (!injectionDone) {
            injectionDone = true;
            ((DeviceProfileActionSheetVisitor) componentManager().generatedComponent()).visitDeviceProfileActionSheet(
                    (DeviceProfileActionSheet) this
            );
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Runs the wrapper and injection steps without the activity check of the other overload.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
