/*
 * Hooks the reset password confirmation fragment into dependency injection and supplies a context
 * wrapper that exposes the fragment's component. Attaching builds the wrapper once and then runs a
 * single injection of ResetPasswordConfirmationFragment through the
 * ResetPasswordConfirmationInjector component. That component comes from provide, which creates
 * the manager on demand through inner. Layout inflation and getContext both return the wrapped
 * context, and view model creation goes through the injection library's factory, so everything
 * shares one per-fragment component.
 */
package com.galdenix.authentication.ui.resetpassword;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import actions.ResetPasswordConfirmationInjector;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ResetPasswordConfirmationFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    /**
     * Volatile so the unsynchronized first read in inner never sees a partly constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasHiltContext;
    public boolean injected = false;
    /**
     * Created once and kept for the life of the instance; onAttach(Activity) relies on it to spot
     * a reattach to a different activity.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;

    @Override
    public final FragmentComponentManager inner() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second null test inside the lock: a thread that waited here while another
                // created the manager must reuse that manager rather than replace it.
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
            // The flag is written only here, together with the wrapper, so a true value always
            // means fragmentContextWrapper is set.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Null means this is the first attach, so any activity is accepted; otherwise the
        // wrapper's unwrapped activity must be the very instance being attached.
        boolean validContext = fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity;
        Preconditions.checkState(
                validContext,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Calls super first so the host is in place before the wrapper is built and the component
        // is requested from it.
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
            // The flag is raised before injecting, so repeated attach callbacks return immediately
            // instead of injecting twice.
            injected = true;
            ((ResetPasswordConfirmationInjector) provide()).injectResetPasswordConfirmationFragment(((ResetPasswordConfirmationFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models the injection library knows are created through its factory; any others fall
        // back to the default factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
