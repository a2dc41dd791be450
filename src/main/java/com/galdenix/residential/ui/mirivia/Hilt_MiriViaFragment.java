/*
 * Connects Hilt injection to MiriViaFragment through a BaseFragment subclass. Each attach wraps
 * the host context in a wrapper bound to this fragment and then has the component from inner()
 * inject the concrete fragment, once per instance. The component manager is created lazily under a
 * lock and also backs provide(). Wrapped contexts come from getContext and onGetLayoutInflater,
 * and the default ViewModel factory is passed through Hilt's fragment factory.
 */
package com.galdenix.residential.ui.mirivia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import app.lantafen.MiriViaFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.galdenix.common.ui.core.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import providers.NestedProvider;

public abstract class Hilt_MiriViaFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    /**
     * Lazily set by ensureContextWrapper and then reused; onAttach(Activity) uses it to detect an
     * attach to a different activity.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Read alongside the wrapper and false before it, which governs whether a detached getContext
     * returns null.
     */
    public boolean getContextFixDisabled;

    /**
     * Volatile is what makes the double-checked read in inner() correct.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Never cleared, so a second onAttach call does not inject again.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Repeated null test under the lock so racing first callers end up with one manager.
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
            // Uses the superclass context to get the unwrapped host context.
            Context parent = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parent, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            // The flag is set ahead of injection to block a nested second injection; the cast
            // needs an MiriViaFragment.
            injected = true;
            ((MiriViaFragmentInjector) inner().generatedComponent()).injectMiriViaFragment((MiriViaFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so inflation uses a wrapper bound to this fragment while keeping
        // the superclass inflater's setup.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        // Hands out the same component injectFragment uses; the manager is built on demand.
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // While detached, only hand out a context when the get-context fix is disabled
        if (super.getContext() == null && !getContextFixDisabled) {
            // Example: before any attach the flag is still false and there is no host context, so
            // null is returned.
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as Hilt's fallback for view models it does not supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // The first attach passes because no wrapper exists; a later attach must come from the
        // same activity instance or IllegalStateException is thrown.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments " + "should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Skips the activity comparison; the null check in ensureContextWrapper and the injected
        // flag turn a second call into no work.
        ensureContextWrapper();
        injectFragment();
    }
}
