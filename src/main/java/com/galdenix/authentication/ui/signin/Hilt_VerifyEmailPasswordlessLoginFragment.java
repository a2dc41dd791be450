/*
 * Adds dependency injection and a component-carrying context to the passwordless email
 * verification fragment. Each attach builds the wrapper around the host context the first time and
 * then calls inject. inject casts the component from provide to HttpStatus and injects
 * VerifyEmailPasswordlessLoginFragment. The component manager is created lazily through inner,
 * guarded by componentLock. getContext, the cloned layout inflater and the view model factory all
 * route through the same per-fragment component, so the fragment must be attached before any of
 * them is used.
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

import injectors.HttpStatus;

import providers.NestedProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract  class Hilt_VerifyEmailPasswordlessLoginFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {


    /**
     * Volatile pairs with the double-checked creation in inner so no thread reads a half-built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasHiltContext;
    public boolean injected = false;
    /**
     * Null until the first attach builds it; after that it is reused across attaches.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

    @Override
    public final FragmentComponentManager inner() {
        // The outer test avoids locking on every call; the inner test stops a second manager when
        // two threads both saw null.
        if (componentManager == null) {
            synchronized (componentLock) {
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
            // Set together with the wrapper, so a true value guarantees the wrapper exists when
            // getContext relies on it.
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
        // IllegalStateException results if the existing wrapper unwraps to a different activity
        // than this attach. A fresh instance always passes because its wrapper is null.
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
        // The wrapper and inject steps both check their own state, so repeating them here after
        // the other overload ran is harmless.
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that inflated views see the fragment-bound context rather than
        // the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Without a host and before any wrapper exists, null is returned instead of building a
        // wrapper around a null context.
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
            ((HttpStatus) provide()).injectVerifyEmailPasswordlessLoginFragment(
                    ((VerifyEmailPasswordlessLoginFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands view model creation to the injection library for the view models it knows, and
        // leaves the rest to the default factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
