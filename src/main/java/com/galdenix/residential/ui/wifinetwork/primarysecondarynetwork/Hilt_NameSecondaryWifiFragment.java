/*
 * Provides per-instance injection for a BaseFragment. inner() creates one FragmentComponentManager
 * on first use, and provide() returns that manager's component. injectOnce() casts the component
 * to NameSecondaryWifiFragment_GeneratedInjector and passes this object, as a
 * NameSecondaryWifiFragment, to openNameSecondaryWifi. On attach, through either overload, the
 * context wrapper is built before injection. getContext() and onGetLayoutInflater() then expose
 * contexts wrapped around this fragment.
 */
package com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.NameSecondaryWifiFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import providers.NestedProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import wifinetwork.NameSecondaryWifiFragment_GeneratedInjector;

public abstract class Hilt_NameSecondaryWifiFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * volatile pairs with the lock in inner(), so threads reading outside the lock see the
     * finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasParentContext;
    /**
     * One wrapper per instance, created on first need and reused for every later getContext() and
     * attach.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // The outer null test is the fast path; the inner one, under componentLock, makes creation
        // happen exactly once.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // The first attach always passes because the wrapper is null. A later attach fails if the
        // kept wrapper's activity differs from the incoming one.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Builds the wrapper before injecting; after the first attach both steps are skipped.
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final Context getContext() {
        // Example: called before attach, super.getContext() is null and the flag is false, so null
        // comes back rather than a wrapper around nothing.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag is computed once, together with the wrapper, and not refreshed afterwards.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // Set before the injector call, so if injection throws, later attaches will not try
            // again.
            injected = true;
            ((NameSecondaryWifiFragment_GeneratedInjector) inner().generatedComponent()).openNameSecondaryWifi((NameSecondaryWifiFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater LayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the parent's inflater with a context wrapping this fragment, so the parent's
        // inflater stays untouched.
        return LayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(LayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory serves as the fallback for the fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
