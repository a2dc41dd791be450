/*
 * Wires dependency injection into a BaseFragment. inner() builds one FragmentComponentManager
 * lazily, and provide() exposes its component. injectOnce() casts that component to
 * NamePrimaryWifiFragment_GeneratedInjector and calls openNamePrimaryWifi with this object as a
 * NamePrimaryWifiFragment. Both onAttach overloads set up the context wrapper before injecting.
 * The overridden getContext(), layout inflater and ViewModel factory all go through pieces bound
 * to this fragment.
 */
package com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.NamePrimaryWifiFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import providers.NestedProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import wifinetwork.NamePrimaryWifiFragment_GeneratedInjector;

public abstract class Hilt_NamePrimaryWifiFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Published under componentLock; volatile ensures the unlocked null test in inner() never sees
     * a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasParentContext;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Prevents a second injection when onAttach runs more than once or through both overloads.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Outer test avoids locking after the first call; the inner test handles two threads that
        // both passed the outer one.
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
        // Enforces that a repeat attach comes from the same activity the existing wrapper resolves
        // to. With no wrapper yet, the check passes outright.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Order matters only on the first attach: the wrapper exists before the injector runs.
        // Afterwards both calls return at once.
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
        // Returns null only when the host context is null and hasParentContext is false; otherwise
        // the wrapper is returned, built on demand.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            // Wraps the host context current at the first call; later host contexts are not
            // re-wrapped.
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // Set first, so a failing injector is not retried on the next attach.
            injected = true;
            ((NamePrimaryWifiFragment_GeneratedInjector) inner().generatedComponent()).openNamePrimaryWifi((NamePrimaryWifiFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater LayoutInflater = super.onGetLayoutInflater(bundle);
        // Only the clone carries this fragment's wrapped context; the parent's inflater is left as
        // it was.
        return LayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(LayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which is used for ViewModels the fragment factory does not
        // create itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
