/*
 * Connects the cellular backup fragment to dependency injection. On attach, a
 * FragmentComponentManager is created on first use, and its component injects the concrete
 * CellularBackupFragment. A wrapper around the host context is made once and cached, and
 * getContext and the layout inflater rely on it afterwards. The manager, wrapper and injected flag
 * stay set once assigned, so repeated attach calls neither rebuild the wrapper nor inject again.
 */
package com.galdenix.node.onboarding.ui.cellularbackup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import cellularbackupdi.CellularBackupFragment_GeneratedInjector;

public abstract class Hilt_CellularBackupFragment <VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND > implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Marked volatile because inner() reads this field without the lock. The write happens inside
     * the lock on componentLock.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    /**
     * Changed before the injector runs, so a second inject() call returns without doing anything.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // The fast path skips the lock when the manager already exists. The second check inside
        // the lock keeps a single manager when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Captured at the same moment as the wrapper. getContext later uses it to decide
            // whether the wrapper may be returned while the host context is null.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((CellularBackupFragment_GeneratedInjector) inner().generatedComponent())
                    .injectCellularBackupFragment((CellularBackupFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone, leaving the original inflater untouched, so inflated views see a
        // context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // While detached, a context is only handed out if the helper allows it
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        // Example: the first call after attach builds the wrapper, and each later call returns the
        // cached one.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory from super is kept as the fallback inside the returned factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // The check succeeds when no wrapper exists yet, or when the wrapper's activity is the one
        // passed in. Any other activity fails with the message below.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // The wrapper comes first so that it exists whenever injection runs.
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // When both overloads run for one attach, the second pass finds the wrapper set and
        // injected true, and does nothing.
        inject();
    }

    @Override
    public final Object provide() {
        // Hands out the component used for injection, creating the manager first if needed.
        return inner().generatedComponent();
    }
}
