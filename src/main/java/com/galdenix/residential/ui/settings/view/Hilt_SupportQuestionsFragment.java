/*
 * Makes SupportQuestionsFragment injectable by Hilt. The order on attach matters: the superclass
 * attaches so a host context exists, initContextWrapper wraps it once, and injectOnce passes the
 * fragment to SupportQuestionsFragmentInjector through the lazily created component. getContext
 * and onGetLayoutInflater then expose wrapped contexts, and view models come from Hilt's default
 * factory. Shared state is the manager, the wrapper and two flags, none reset here.
 */
package com.galdenix.residential.ui.settings.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import settings.SupportQuestionsFragmentInjector;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SupportQuestionsFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState>
        extends BaseFragment<VIEW_STATE, DIALOG_COMMAND>
        implements NestedProvider {
    /**
     * Created from the first attached context and held from then on; getContext returns it.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

    /**
     * Fixed when the wrapper is built; true means getContext keeps the wrapper after detach.
     */
    public boolean contextFallbackEnabled;

    public volatile FragmentComponentManager cachedComponentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Raised before injecting, so a throwing or nested injection is not repeated.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking: the volatile read avoids the lock, and the re-check inside
        // prevents a duplicate manager.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    public final void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            // super.getContext() is read because the override here calls initContextWrapper.
            Context context = super.getContext();
            fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFallbackEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Stays null while detached unless the context fallback is enabled
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        // The fallback flag is set only with the wrapper, so the detached-with-fallback case
        // returns the wrapper built earlier.
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Requires the object to be a SupportQuestionsFragment and the component a
     * SupportQuestionsFragmentInjector, or the casts throw.
     */
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            ((SupportQuestionsFragmentInjector) inner().generatedComponent()).injectFragment((SupportQuestionsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // A different activity on a later attach fails the state check with IllegalStateException.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call wraps afresh so inflated views resolve this fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
