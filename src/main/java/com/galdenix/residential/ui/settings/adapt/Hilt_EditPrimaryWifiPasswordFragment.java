/*
 * Provides Hilt injection for EditPrimaryWifiPasswordFragment. Attaching builds one context
 * wrapper, then the component from a lazily created FragmentComponentManager is cast to
 * EditPrimaryWifiPasswordFragmentInjector and injects the concrete fragment. provide() returns
 * that component, getContext returns the wrapper, and the layout inflater and default ViewModel
 * factory are replaced by Hilt-aware versions. Guard fields make each step idempotent across both
 * onAttach overloads.
 */
package com.galdenix.residential.ui.settings.adapt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import app.settings.adapt.EditPrimaryWifiPasswordFragmentInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.galdenix.common.ui.core.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import providers.NestedProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_EditPrimaryWifiPasswordFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * Written only inside the lock in inner(); volatile lets the unlocked null check see the
     * finished object.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Private lock object, so no outside code synchronizing on the fragment can block manager
     * creation.
     */
    public final Object componentManagerLock = new Object();
    public boolean hasHiltContext;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            Context context = super.getContext();
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Read once, next to wrapper creation, and never updated afterwards.
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // Example: onAttach(Activity) then onAttach(Context) both call this; the first injects and
        // sets the flag, the second returns at once.
        if (!this.injected) {
            this.injected = true;
            ((EditPrimaryWifiPasswordFragmentInjector) inner().generatedComponent()).injectEditPrimaryWifiPasswordFragment((EditPrimaryWifiPasswordFragment) this);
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
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        // Reached when super has a context, or when the flag is true with super's context null;
        // either way the stored wrapper is returned.
        ensureContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call wraps the inflater super returns in a new Hilt context wrapper for this
        // fragment, then clones the inflater onto it.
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
        // Checked before ensureContextWrapper, so a mismatch stops attach before any more setup or
        // injection.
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
        // ViewModels requested with no explicit factory are built by what
        // DefaultViewModelFactories returns around super's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
