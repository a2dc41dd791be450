/*
 * Wires Hilt injection into a BaseFragment subclass so that TorriFenFragment is supplied with its
 * dependencies when attached. On attach it wraps the host context in a wrapper bound to this
 * fragment and then injects the concrete fragment exactly once through the component from inner().
 * The FragmentComponentManager is built lazily under a lock and shared by injectFragment and
 * provide(). getContext and the layout inflater both use the wrapped context, and ViewModel
 * creation goes through Hilt's fragment factory.
 */
package com.galdenix.residential.ui.assigndevice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.torrifen.nav.TorriFenFragmentInjector;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.galdenix.common.ui.core.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import providers.NestedProvider;

public abstract class Hilt_TorriFenFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    /**
     * Built lazily by ensureContextWrapper and kept afterwards, so one wrapper serves this
     * instance across attaches to the same activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Captured together with the wrapper; before that it is false, which makes a detached
     * getContext return null.
     */
    public boolean getContextFixDisabled;

    /**
     * Must be volatile for the unlocked read in inner() to be sound.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Makes injection one-shot even though two attach paths call injectFragment.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Second null check under the lock keeps a single manager when threads race on first use.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Taken from the superclass so the wrapper wraps the real host context.
            Context parent = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parent, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The cast in the body fails with ClassCastException for any instance that is not a
     * TorriFenFragment.
     */
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            ((TorriFenFragmentInjector) inner().generatedComponent()).injectTorriFenFragment((TorriFenFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning keeps the superclass inflater's setup while switching its context to a wrapper
        // for this fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Exposes the component through NestedProvider; the first call may create the manager.
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, only hand out a context when the get-context fix is disabled
        if (super.getContext() == null && !getContextFixDisabled) {
            // Example: a call made before onAttach finds no host context and a false flag, so it
            // returns null.
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Keeps the superclass factory as the fallback inside Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // Passes when no wrapper exists yet or when the wrapper belongs to this same activity;
        // otherwise IllegalStateException stops the attach.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No activity comparison on this path; the wrapper check and injected flag stop duplicate
        // work on a second call.
        ensureContextWrapper();
        injectFragment();
    }
}
