/*
 * Abstract base for IpAddressV4Fragment that adds Hilt injection to BaseFragment. On attach it
 * wraps the host context once and injects the fragment from the component of a
 * FragmentComponentManager that inner() creates on first use. The same component backs provide(),
 * and the wrapper backs getContext and inflation, so these give Hilt-aware results only after the
 * fragment has been attached.
 */
package com.galdenix.wifi.ui.settings.ipaddress;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.internal.Preconditions;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import ipaddress.IpAddressV4FragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_IpAddressV4Fragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Created once by inner(); volatile together with the lock so concurrent callers all get the
     * same fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Body runs only while contextWrapper is null, so the first attach fixes both the wrapper and
     * the flag for this instance.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects dependencies once; called from onAttach.
     */
    public final void inject() {
        // Setting the flag first means a failing injection is never retried; the cast requires the
        // runtime class to be IpAddressV4Fragment.
        if (!injected) {
            injected = true;
            ((IpAddressV4FragmentInjector) inner().generatedComponent()).injectIpAddressV4Fragment((IpAddressV4Fragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final Object provide() {
        // Returns the same component inject() uses, creating the manager on first call if needed.
        return inner().generatedComponent();
    }
    
    @Override
    public final Context getContext() {
        // Before attach the flag is false, so a null base context gives null; once the flag is
        // set, an earlier wrapper is returned even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called when the Fragment is attached to a new context.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // A wrapper from a previous attach must wrap this same activity, or IllegalStateException
        // is thrown.
        Preconditions.checkState(contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // AndroidX onAttach(Context) can call onAttach(Activity) too, so both overloads may run
        // for one attach; the null check and the injected flag keep the second pass from doing
        // anything.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
