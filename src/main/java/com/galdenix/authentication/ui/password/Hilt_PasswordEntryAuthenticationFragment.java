/*
 * Connects the password entry fragment to dependency injection and gives it a context that carries
 * its injection component. On attach, initContextWrapper wraps the host context once, then inject
 * asks the component returned by provide to fill in the concrete
 * PasswordEntryAuthenticationFragment. inner creates the component manager lazily. getContext and
 * onGetLayoutInflater hand out the wrapped context, and the view model factory is routed through
 * the injection library. The fragment must be attached before provide is used.
 */
package com.galdenix.authentication.ui.password;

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

import navigation.PasswordEntryInjector;

import providers.NestedProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_PasswordEntryAuthenticationFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Read outside the lock in inner, so volatile is what lets another thread see a fully built
     * manager without synchronizing.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasHiltContext;
    /**
     * Keeps injection to at most one run per instance, even when both onAttach overloads run for a
     * single attach.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking: the outer test skips the lock once a manager exists, and the
        // inner test stops two racing threads from each creating one.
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
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the activity is a valid Context.
        boolean validContext = fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity;
        // Throws IllegalStateException on a reattach to another activity. On the first attach the
        // wrapper is null, so the check passes. A reattach to the same activity also passes,
        // because findActivity unwraps back to it.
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
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Before any attach, the super context is null and the flag is false, so null comes back.
        // A true flag means the wrapper was already built, so it is returned even when the super
        // context is null.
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
            ((PasswordEntryInjector) provide()).injectPasswordEntryFragment(
                    ((PasswordEntryAuthenticationFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
