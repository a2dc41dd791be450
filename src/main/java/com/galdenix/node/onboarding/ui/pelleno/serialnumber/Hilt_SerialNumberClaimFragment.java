/*
 * Hooks the serial-number claim fragment into dependency injection. During attach, a
 * FragmentComponentManager is created on first use, and its component injects the concrete
 * SerialNumberClaimFragment. A wrapper around the host context is built once and reused by
 * getContext and the layout inflater. The manager, wrapper and injected flag remain set after
 * first assignment, so injection runs only once however often onAttach is called.
 */
package com.galdenix.node.onboarding.ui.pelleno.serialnumber;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import serialnumberclaimdi.SerialNumberClaimFragment_GeneratedInjector;

public abstract class Hilt_SerialNumberClaimFragment <VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND > implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * The volatile field lets inner() read it without locking and still see a manager that was
     * created under componentLock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * True from just before the first injection, which makes each later inject() call return at
     * once.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // One lock-free check for the common case, and a second check under the lock so that
        // racing threads share one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Recorded at the same time as the wrapper. It later decides whether getContext
            // returns the wrapper while the host context is null.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((SerialNumberClaimFragment_GeneratedInjector) inner().generatedComponent())
                    .injectSerialNumberClaimFragment((SerialNumberClaimFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning gives inflated views a context bound to this fragment and leaves the caller's
        // inflater unchanged.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // While detached, a context is only handed out if the helper allows it
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        // The first call after attach builds the wrapper, and later calls return it unchanged.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from super becomes the fallback of the returned factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // The check passes before any wrapper exists, or on a re-attach to the same activity. A
        // different activity fails with the message below.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The wrapper is set up before injection, so it is already present when injection runs.
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // When both overloads run for one attach, the second pass finds the wrapper and the flag
        // set and skips both steps.
        inject();
    }

    @Override
    public final Object provide() {
        // Returns the component that performed injection, building the manager on first call.
        return inner().generatedComponent();
    }
}
