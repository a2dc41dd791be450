/*
 * Provides injection and a component-aware context for the email entry fragment. Attaching wraps
 * the host context once, then inject injects EmailEntryAuthenticationFragment through the
 * EmailEntryInjector component returned by provide. The manager behind inner is created once under
 * a lock and is shared by later calls. The wrapped context is returned by getContext and used for
 * layout inflation, and view models are built through the injection library's factory, so all of
 * these reach the same component.
 */
package com.galdenix.authentication.ui.signin;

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

import injectors.EmailEntryInjector;

import providers.NestedProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_EmailEntryAuthenticationFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    /**
     * Published with volatile so the unlocked null check in inner is reliable across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasHiltContext;
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * Lets the two attach paths share one injection: whichever calls inject first performs it, and
     * the other returns.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Created inside the lock only if no thread has created it first, which keeps
                // exactly one manager per instance.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            Context baseContext = super.getContext();
            fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            // Only written when the wrapper is first built, so a true value implies the wrapper
            // already exists.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the activity is a valid Context.
        boolean validContext =
                fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity;
        // Raises IllegalStateException if a second attach brings a different activity than the one
        // the existing wrapper unwraps to; the same activity, or no wrapper yet, passes.
        Preconditions.checkState(
                validContext,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Runs after super.onAttach so the host context exists when the wrapper and the component
        // are created.
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the fragment-bound wrapper as their context instead of the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Only a missing host combined with a false flag yields null; every other case builds the
        // wrapper if needed and returns it.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            ((EmailEntryInjector) provide()).injectEmailEntryAuthenticationFragment(
                    ((EmailEntryAuthenticationFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
