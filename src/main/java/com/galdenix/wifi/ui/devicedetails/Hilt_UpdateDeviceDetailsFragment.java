/*
 * Supplies the dependency-injection plumbing for an UpdateDeviceDetailsFragment subclass: a lazily
 * built FragmentComponentManager, a context wrapper around the host context, and a one-time inject
 * call. Attachment drives the flow: onAttach sets the base context, then builds the wrapper, then
 * injects through the generated component. getContext, the layout inflater and the view-model
 * factory all go through the wrapper or the component, so later lookups see this fragment's
 * component. State lives in the fields, and inner() is the one place the manager is created.
 */
package com.galdenix.wifi.ui.devicedetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import injection.UpdateDeviceDetailsFragment_GeneratedInjector;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_UpdateDeviceDetailsFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    /**
     * Built on the first attach around the base context and kept afterwards; the
     * onAttach(Activity) check compares the new activity against the one inside it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the unlocked first read in inner() sees a fully constructed manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set from the fix flag when the wrapper is built and false until then, which is why
     * getContext returns null before any attach.
     */
    public boolean contextRequiresWrap;
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Runs its body only while the wrapper is null, so the fix flag is read once, against the same
     * base context the wrapper wraps; super.getContext() must already be set, which is why the
     * onAttach methods call super first.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextRequiresWrap = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The flag is set before the injector runs, so a second onAttach, or the other overload during
     * the same attach, does not inject twice; the cast requires the concrete class to be
     * UpdateDeviceDetailsFragment.
     */
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((UpdateDeviceDetailsFragment_GeneratedInjector) inner().generatedComponent()).injectUpdateDeviceDetailsFragment((UpdateDeviceDetailsFragment) this);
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
     * Once attached, returns the wrapper rather than the raw host context, so lookups through
     * getContext reach the component.
     */
    @Override
    public final Context getContext() {
        // Without a base context, only hand out the wrapper when wrapping is forced.
        if (super.getContext() == null && !this.contextRequiresWrap) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's fragment factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        // Starts true to cover the first attach, when there is no wrapper yet to compare.
        boolean attachedToSameActivity = true;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            attachedToSameActivity = false;
        }
        // Throws IllegalStateException when an existing wrapper belongs to a different activity,
        // such as a retained fragment re-attached after its activity was recreated.
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so the base context exists when the wrapper is built; repeat
        // calls do nothing further because of the null check and the injected flag.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }
}
