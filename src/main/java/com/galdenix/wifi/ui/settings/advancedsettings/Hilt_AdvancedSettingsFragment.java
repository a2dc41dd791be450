/*
 * Gives the advanced settings fragment lazily created Dagger Hilt wiring. A single component
 * manager is built on first use, and the fragment is injected into it once during attach. A
 * context wrapper, built once and then cached, backs getContext() and ties layout inflation and
 * view model creation to that component. Both onAttach overloads build the wrapper and then call
 * inject(), whose flag makes any repeat a no-op.
 */
package com.galdenix.wifi.ui.settings.advancedsettings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.settings.callbacks.AdvancedSettingsListener;
import dagger.hilt.internal.Preconditions;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_AdvancedSettingsFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean parentContextAvailable;
    /**
     * Volatile so a manager assigned inside the lock is seen fully built by threads that read it
     * without locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Turned on before the injection call, so a second attach or a thrown injection never leads to
     * a second attempt.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Fast path without the lock once the manager exists. The recheck inside the lock keeps
        // the first creation to exactly one instance.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Stored alongside the wrapper. A true value lets getContext() keep answering with the
            // wrapper after the fragment has lost its base context.
            this.parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        // Injection goes through the component cast to AdvancedSettingsListener, whose
        // onAdvancedSettings receives this fragment.
        this.injected = true;
        ((AdvancedSettingsListener) inner().generatedComponent()).onAdvancedSettings((AdvancedSettingsFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone carries a context wrapper bound to this fragment, so views inflated from it
        // resolve through the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Hands out the same component instance that inject() uses.
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.parentContextAvailable) {
            // Null when there is no base context and parentContextAvailable is false. Otherwise
            // the wrapper is created lazily and the cached one is returned.
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory so view models scoped to this fragment can be built with
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Throws when a wrapper already exists for a different activity, which happens if the
        // fragment outlives its host and is reattached. A null wrapper or a matching activity
        // passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same setup as the Activity overload without the host check. super.onAttach comes first
        // so the host is set before the component is built.
        initializeContext();
        inject();
    }
}
