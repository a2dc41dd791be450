/*
 * Connects this Material bottom sheet dialog fragment to Hilt's fragment machinery. On attach it
 * builds one context wrapper. It then runs injectOnce at most once per instance: the lazily
 * created component is taken as a BottomSheetDismissListener, this is cast to
 * GuardEventApplyFilterBottomSheet, and the listener's onDismissed is called. The same component
 * backs provide, and contexts from getContext and the layout inflater are wrappers tied to this
 * fragment.
 */
package com.galdenix.residential.ui.torrenix.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import providers.NestedProvider;

import app.torrenix.listeners.BottomSheetDismissListener;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_GuardEventApplyFilterBottomSheet extends BottomSheetDialogFragment implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;
    /**
     * Per-instance state, so a new fragment instance starts uninjected and runs the body of
     * injectOnce on its first attach.
     */
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager inner() {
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
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            injected = true;
            // The component must implement BottomSheetDismissListener or this cast throws
            // ClassCastException; inner builds the component on first use.
            BottomSheetDismissListener listener = (BottomSheetDismissListener) inner().generatedComponent();
            // The cast checks the concrete fragment type before injecting.
            GuardEventApplyFilterBottomSheet sheet = (GuardEventApplyFilterBottomSheet) this;
            // Reached only on the first attach of this instance, because injected was already set
            // to true above.
            listener.onDismissed();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle p) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(p);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: for a fragment that was never attached, super.getContext() is null and
        // hasBaseContext is still false from its default. Null is returned without building a
        // wrapper.
        if (super.getContext() == null && !hasBaseContext) {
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
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both overloads end with injectOnce, so the listener call happens whichever path the
        // framework takes, and the flag keeps it to one call.
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }
}
