/*
 * Adds dependency injection to the SSO sign-in fragment while passing its view-state and
 * dialog-command type parameters straight through to BaseFragment. The first call to inner()
 * builds a fragment component manager; its component injects SsoSignInFragment once the fragment
 * attaches. Until detach, getContext returns a wrapper around the host context, and inflated views
 * receive a matching wrapper. provide() gives nested consumers the same component, and the
 * view-model factory is extended so injected view models can be created.
 */
package com.galdenix.authentication.ui.signin.sso;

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

import signin.web.SsoSignInFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_SsoSignInFragment<
        VIEW_STATE extends ViewState,
        DIALOG_COMMAND extends ErrorState>
        extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    /**
     * Volatile is what makes the lock-free first read in inner() sound: a non-null value is always
     * a fully built manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;

    public final Object componentLock = new Object();

    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean hasHiltParent;

    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Checked once without the lock for speed and again inside it, so concurrent first calls
        // still produce a single manager.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return cachedComponentManager;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context parentContext = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(parentContext, this);
            // Stored when the wrapper is first built; getContext uses it as the one case where it
            // still returns the wrapper without a host context.
            hasHiltParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must point to the same activity; otherwise this
        // fails with the message instead of reusing a stale context.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper of the parent inflater, so inflated views
        // resolve a context tied to this fragment's component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    public final void injectOnce() {
        if (!injected) {
            // Setting the flag first means any later attach skips injection, even when both attach
            // overloads run in one attach.
            injected = true;
            SsoSignInFragmentInjector injector = ((SsoSignInFragmentInjector) inner().generatedComponent());
            SsoSignInFragment fragment = (SsoSignInFragment) this;
            injector.injectSsoSignInFragment(fragment);
        }
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A null parent context means the fragment is detached; null is returned then unless
        // hasHiltParent is true.
        if (super.getContext() == null && !hasHiltParent) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so injected view models can be created, with the base factory
        // kept for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
