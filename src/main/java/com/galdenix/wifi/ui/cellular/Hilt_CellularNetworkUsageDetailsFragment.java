/*
 * Connects the cellular usage details fragment to Hilt injection. It lazily creates one
 * FragmentComponentManager and wraps the fragment's context and layout inflater so lookups and
 * inflated views reach that component. It injects the fragment once on first attach. getContext,
 * onGetLayoutInflater and provide all share the same manager and wrapper, and ViewModels come from
 * Hilt's fragment factory.
 */
package com.galdenix.wifi.ui.cellular;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import injection.CellularNetworkUsageDetailsFragmentInjector;
import providers.NestedProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CellularNetworkUsageDetailsFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState>
        extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second null check under componentLock stops two threads from each creating a
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so this returns null rather than wrapping
        // nothing; when the library flag stored in hasBaseContext is true, the cached wrapper is
        // still returned after the base context goes away.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if a wrapper already exists for a different activity,
        // because the wrapper caches the first context and would keep pointing at the old host.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        // The flag is set before injecting, so repeated onAttach calls inject only once; the cast
        // fails unless this object is a CellularNetworkUsageDetailsFragment.
        if (!injected) {
            injected = true;
            ((CellularNetworkUsageDetailsFragmentInjector) inner().generatedComponent())
                    .injectCellularNetworkUsageDetailsFragment((CellularNetworkUsageDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated by this fragment reach
        // the same Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
