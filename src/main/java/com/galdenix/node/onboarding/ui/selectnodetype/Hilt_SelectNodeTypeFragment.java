/*
 * Sets up SelectNodeTypeFragment for Hilt before its own code runs. On attach it wraps the host
 * context, lazily builds a FragmentComponentManager and injects the fragment through the generated
 * component. The same wrapper is returned by getContext and used to clone the layout inflater, so
 * inflated views share the fragment's injection scope. The wrapper, the manager and the injected
 * flag are each set once and then reused.
 */
package com.galdenix.node.onboarding.ui.selectnodetype;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import selectnodetypedi.SelectNodeTypeFragmentComponent;

public abstract class Hilt_SelectNodeTypeFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in inner() hands other threads a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean hasValidContext;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // The unlocked test skips the lock once the manager exists; the retest inside the lock
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        // Built from the first non-null host context and kept from then on, even after detach.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasValidContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Injects the fragment only once.
    public final void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so an injection that throws is not
            // retried on a later attach.
            this.injected = true;
            ((SelectNodeTypeFragmentComponent) inner().generatedComponent()).injectSelectNodeTypeFragment((SelectNodeTypeFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapped context lets views inflated for this fragment resolve its Hilt
        // bindings.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach the host context is null, and null is returned unless the
        // Hilt flag stored in hasValidContext is set.
        if (super.getContext() == null && !this.hasValidContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A fragment re-attached to a different activity would still hold a wrapper for the old
        // one, so the check fails rather than reuse it.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // If super.onAttach(context) has already passed through onAttach(Activity), both guarded
        // calls below find their work done and return.
        initContextWrapper();
        inject();
    }
}
