/*
 * Hooks Hilt injection into a BaseFragment subclass so that AssignPersonPrimaryDeviceFragment gets
 * its dependencies when it attaches. Each onAttach first builds a component-aware wrapper around
 * the host context, then injects the concrete fragment once through the component that inner()
 * returns. The FragmentComponentManager is created lazily under a lock and is shared by
 * injectFragment and provide(). getContext and onGetLayoutInflater hand out wrapped contexts, and
 * the default ViewModel factory is routed through Hilt's fragment factory.
 */
package com.galdenix.residential.ui.mirivia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import app.lantafen.AssignPersonPrimaryDeviceFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.galdenix.common.ui.core.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import providers.NestedProvider;

public abstract class Hilt_AssignPersonPrimaryDeviceFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    /**
     * Null until the first attach, or until getContext runs while attached; nothing here resets
     * it, so every later getContext returns the same wrapper.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Read from the host context at the moment the wrapper is built, so it stays false before that
     * point.
     */
    public boolean getContextFixDisabled;

    /**
     * Volatile so that the unlocked first check in inner() sees a fully built manager that another
     * thread published.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Shared by both onAttach overloads so injection runs at most once per instance; it is never
     * cleared.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking: the second null test stops two threads that both passed the
        // first test from building two managers.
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
            // The parent is the raw host context from the superclass; this class's own getContext
            // override would return the wrapper instead.
            Context parent = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parent, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Also reached through provide() indirectly, since both go through the single lazily built
     * manager.
     */
    public final void injectFragment() {
        if (!injected) {
            injected = true;
            ((AssignPersonPrimaryDeviceFragmentInjector) inner().generatedComponent()).injectAssignPersonPrimaryDeviceFragment((AssignPersonPrimaryDeviceFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper tied to this fragment, so views inflated through
        // it are built with this fragment's component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Creates the manager on first use if no attach has done so yet.
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, only hand out a context when the get-context fix is disabled
        if (super.getContext() == null && !getContextFixDisabled) {
            // Example: before any attach the host context and the flag are both null and false, so
            // this returns null instead of building a wrapper with no parent.
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for view models that Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // On a first attach the wrapper is null and the check passes; on a re-attach the wrapper's
        // activity must be this same activity instance, or checkState throws
        // IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity check; the null test in ensureContextWrapper and the
        // injected flag make a repeat call do nothing.
        ensureContextWrapper();
        injectFragment();
    }
}
