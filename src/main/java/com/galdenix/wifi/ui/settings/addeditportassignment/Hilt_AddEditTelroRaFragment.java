/*
 * Builds one Dagger Hilt component manager per fragment and injects the fragment into its
 * component once, the first time either onAttach overload runs. The cached context wrapper is
 * shared: getContext() returns it, and both onAttach overloads create it before injecting.
 * onGetLayoutInflater and the view model factory also route through this component. The injected
 * flag turns every later attach into setup without reinjection.
 */
package com.galdenix.wifi.ui.settings.addeditportassignment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.telrora.navigation.AddEditTelroRaFragmentComponent;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base for AddEditTelroRaFragment that builds its injection component lazily and wraps its
 * context so views and view models resolve through that component.
 */
public abstract class Hilt_AddEditTelroRaFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean parentContextAvailable;
    /**
     * Volatile so the unlocked null check in inner() cannot see a manager that another thread has
     * only partly published.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set to true before the component call, so a repeated attach skips injection, and an
     * injection that throws is not tried again.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from each creating a manager.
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
            // Captured together with the wrapper. When true, getContext() keeps returning the
            // wrapper even after super.getContext() has become null.
            this.parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (this.injected) {
            return;
        }
        // Casts the component to this fragment's component interface and hands the fragment to it
        // for field injection.
        this.injected = true;
        ((AddEditTelroRaFragmentComponent) inner().generatedComponent()).injectAddEditTelroRaFragment((AddEditTelroRaFragment) this);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapper tied to this fragment gives inflated views a context
        // that reaches the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Returns the same component that inject() uses, so callers going through NestedProvider
        // share one instance with the fragment.
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach or after detach this returns null, unless parentContextAvailable was
        // recorded as true. Otherwise it builds the wrapper on first use and then reuses the
        // cached one.
        if (super.getContext() == null && !this.parentContextAvailable) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models owned by this fragment are created through
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A cached wrapper whose activity differs from the new one fails the check, as when a
        // retained fragment is reattached to another host. A first attach or the same activity
        // passes.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach so the fragment already has its host when the wrapper and
        // component are built.
        initializeContext();
        inject();
    }
}
