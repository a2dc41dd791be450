/*
 * Brings Hilt injection to GuestPasswordFragment. On attach it builds a context wrapper once, then
 * casts the component from a lazily created FragmentComponentManager to
 * GuestPasswordFragmentInjector and calls its injectFragment on the concrete fragment. provide()
 * exposes the same component. getContext returns the wrapper, and both the layout inflater and the
 * default ViewModel factory are replaced by Hilt-aware ones. Guard fields limit every step to one
 * run.
 */
package com.galdenix.residential.ui.settings.adapt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import app.settings.adapt.GuestPasswordFragmentInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.galdenix.common.ui.core.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import providers.NestedProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The cast in injectIfNeeded requires a GuestPasswordFragment at runtime; type parameters pass on
 * unchanged to BaseFragment.
 */
public abstract class Hilt_GuestPasswordFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Stored once and reused; getContext and the activity check in onAttach both read it.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean hasHiltContext;
    /**
     * Never reset, so injection happens at most once per instance no matter how many attaches
     * occur.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            Context context = super.getContext();
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Set before calling injectFragment, so a throw there leaves the fragment marked
            // injected and it is not retried.
            this.injected = true;
            ((GuestPasswordFragmentInjector) inner().generatedComponent()).injectFragment((GuestPasswordFragment) this);
        }
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked: the lock is entered only while the manager is missing, and the inner
        // check blocks a second creation.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        // Example: no host context and flag false, as before attach, gives null rather than a
        // wrapper built over null.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.fragmentContextWrapper;
        boolean contextMatches = true;
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            contextMatches = false;
        }
        // Example: attached to activity A, then to B; the wrapper still leads to A, so this fails
        // with the message.
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so the host context exists when the wrapper is built and
        // injection follows.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
