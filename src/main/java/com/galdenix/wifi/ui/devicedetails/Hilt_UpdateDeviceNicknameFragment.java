/*
 * Wires Hilt injection into an UpdateDeviceNicknameFragment subclass by keeping a component
 * manager, a wrapped context and an injected flag on the instance. On attach the superclass
 * records the host, ensureContextWrapper wraps it, and injectOnce fills the subclass's fields from
 * the generated component. After that, the context, the inflater, the view-model factory and
 * provide() are all answered from that wrapper or component.
 */
package com.galdenix.wifi.ui.devicedetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import injection.UpdateDeviceNicknameFragment_GeneratedInjector;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_UpdateDeviceNicknameFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    /**
     * Created once and never cleared here, so it outlives a detach and lets the next attach be
     * checked against the original activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read without the lock first, and volatile keeps that read from seeing a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Captured from FragmentGetContextFix at wrapper creation; getContext consults it whenever the
     * base context is null.
     */
    public boolean contextRequiresWrap;
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Guarded by the null check, so both the wrapper and the flag are fixed by the first
     * successful call and later attaches reuse them.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextRequiresWrap = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Marking injected before calling the injector keeps injection to one run per instance; the
     * downcast fails with ClassCastException unless the runtime class is
     * UpdateDeviceNicknameFragment.
     */
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            ((UpdateDeviceNicknameFragment_GeneratedInjector) inner().generatedComponent()).injectUpdateDeviceNicknameFragment((UpdateDeviceNicknameFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    /**
     * With no base context and no forced wrapping, this returns null instead of wrapping a null
     * context.
     */
    @Override
    public final Context getContext() {
        // Without a base context, only hand out the wrapper when wrapping is forced.
        if (super.getContext() == null && !contextRequiresWrap) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the superclass factory, which it keeps as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        // Assumes a matching activity until an existing wrapper shows otherwise.
        boolean attachedToSameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Only compares when a wrapper already exists, so the first attach always passes.
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            attachedToSameActivity = false;
        }
        // Fails fast with IllegalStateException on re-attach to another activity.
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        // Same order as the Activity overload: base context first, then wrapper, then one-time
        // injection.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }
}
