/*
 * Gives the dialog its own dependency scope. Either onAttach overload first builds a context
 * wrapper from the host context, then injects the dialog once through a component that inner()
 * creates lazily. After that, getContext, the layout inflater, the view model factory and
 * provide() reuse that same wrapper or component.
 */
package com.galdenix.residential.ui.cyberix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.dialog.BlurredDialogBase;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import cyberix.args.CybeRixDialogInjector;
import providers.NestedProvider;

/**
 * Base for CybeRixDialog that holds its injection component and a wrapped context used by
 * its views and view models.
 */
public abstract class Hilt_CybeRixDialog extends BlurredDialogBase implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking on the volatile field. The unlocked read skips the lock once a
        // manager exists. The second check under the lock stops two threads that both saw null
        // from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Runs only while no wrapper exists, so later calls keep the first one.
            // hasParentContext is read here too, and once it is true getContext returns the
            // wrapper even while super.getContext() is null.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectDialog() {
        if (!this.injected) {
            // The flag is set before inject runs, so a failed inject is not retried on a later
            // attach.
            this.injected = true;
            ((CybeRixDialogInjector) inner().generatedComponent()).inject((CybeRixDialog) this);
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

    @Override
    public final Context getContext() {
        // Before the first attach both tests are false and null comes back; after it, callers get
        // the wrapper, never the superclass context.
        if (super.getContext() != null || this.hasParentContext) {
            ensureContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for a different activity than
        // the one passed in. On the first attach the wrapper is null, so the check passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectDialog();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // If the superclass forwards this call to onAttach(Activity), this pass finds the wrapper
        // set and injected true, so it does nothing more.
        ensureContextWrapper();
        injectDialog();
    }
}
