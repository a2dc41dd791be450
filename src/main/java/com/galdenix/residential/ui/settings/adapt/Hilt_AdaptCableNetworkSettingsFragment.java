/*
 * Adds Hilt injection to AdaptCableNetworkSettingsFragment. A first attach builds a fragment
 * context wrapper, then injectIfNeeded casts the component from inner() to
 * AdaptCableNetworkSettingsFragmentInjector and injects the concrete fragment. inner() creates its
 * FragmentComponentManager lazily under a lock and also backs provide(). The wrapper then serves
 * getContext, a cloned inflater gets its own Hilt wrapper, and the default ViewModel factory comes
 * from Hilt's DefaultViewModelFactories.
 */
package com.galdenix.residential.ui.settings.adapt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import app.settings.adapt.AdaptCableNetworkSettingsFragmentInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.galdenix.common.ui.core.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import providers.NestedProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * The cast in injectIfNeeded needs the runtime object to be an AdaptCableNetworkSettingsFragment,
 * otherwise it throws ClassCastException; the type parameters go straight to BaseFragment.
 */
public abstract class Hilt_AdaptCableNetworkSettingsFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * volatile pairs with the lock in inner() so a thread skipping the lock never sees a
     * half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean hasHiltContext;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            Context context = super.getContext();
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Read right after the wrapper is built; getContext uses it to decide whether a null
            // super context still yields the wrapper.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // Marked first so a second onAttach call, from either overload, skips injection.
            this.injected = true;
            ((AdaptCableNetworkSettingsFragmentInjector) inner().generatedComponent()).injectAdaptCableNetworkSettingsFragment((AdaptCableNetworkSettingsFragment) this);
        }
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final FragmentComponentManager inner() {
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
        // Null is returned only when both hold: no host context and the flag false, as for a
        // fragment not yet attached.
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
        // Example: attach to activity A builds the wrapper; a later attach to activity B finds A
        // through it, so the check fails with this message.
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's factory is handed to DefaultViewModelFactories, so default ViewModel requests go
        // through the factory it returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
