/*
 * Adds dependency injection to a fragment base class. On attach it creates one fragment component
 * manager, wraps the host context with this fragment, and injects the DebugLteFragment subclass
 * through the OnboardingActionsEntryPoint component. The context wrapper and the get-context flag
 * are created together, lazily, and then reused by getContext, by the layout inflater and by the
 * re-attach check. View models come from a factory that wraps the superclass default.
 */
package com.galdenix.node.onboarding.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.NoViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import debugentrypoints.OnboardingActionsEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_DebugLteFragment extends NoViewModelFragment implements NestedProvider {
    /**
     * Volatile so the unlocked first read in inner sees either null or a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Keeps inject to a single run per instance, even when both onAttach overloads fire for one
     * attach.
     */
    public boolean injected = false;

    /**
     * Returns the component manager for this.
     */
    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager inner() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initFragmentGetContextFix() {
        // Runs its body only once, so later calls, including those after a re-attach, keep the
        // first wrapper and flag.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean disableGetContext;

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    // Without a base context the wrapper is only handed out when the get-context fix is disabled.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initFragmentGetContextFix();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, (super.getDefaultViewModelProviderFactory()));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initFragmentGetContextFix();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity; attaching to a
        // different activity throws IllegalStateException here rather than keep a wrapper bound to
        // the old one.
        Preconditions.checkState(
                wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initFragmentGetContextFix();
        inject();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // Both casts assume the component implements OnboardingActionsEntryPoint and that this
            // object is a DebugLteFragment; otherwise a ClassCastException is thrown.
            OnboardingActionsEntryPoint component = (OnboardingActionsEntryPoint) inner().generatedComponent();
            component.injectDebugLteFragment((DebugLteFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapped context lets views inflated for this fragment reach
        // its component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
