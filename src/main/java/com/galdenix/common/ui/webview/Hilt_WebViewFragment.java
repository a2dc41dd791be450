/*
 * Gives a BaseFragment its dependency-injection component and injects the WebViewFragment subclass
 * once it attaches, passing both type parameters to BaseFragment unchanged. A
 * FragmentComponentManager, created lazily in inner(), builds the component that provide() returns
 * and injectIfNeeded() uses. A wrapper context is built from the base context on first attach or
 * getContext call, and getContext and inflation use it. Each onAttach overload builds the wrapper
 * and then injects, so fields are set before onAttach returns.
 */
package com.galdenix.common.ui.webview;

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

import providers.NestedProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.webview.WebViewFragmentInjector;

public abstract class Hilt_WebViewFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public boolean _injected;
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so the unlocked read in inner() sees a fully built manager, and
     * componentManagerLock guards its creation.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Read from FragmentGetContextFix; when true, getContext still returns the wrapper once the
     * base context is null.
     */
    public boolean _inContext;

    public Hilt_WebViewFragment() {
        _injected = false;
    }

    /**
     * Builds the wrapper only once; onAttach(Activity) checks later attaches against it.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            _inContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the wrapper, so views inflated by this fragment see the
        // component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final FragmentComponentManager inner() {
        // The outer check avoids the lock after creation, and the inner check keeps racing threads
        // from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Context getContext() {
        // Before attach, with the flag false, this returns null rather than wrapping a null
        // context.
        if (super.getContext() == null && !_inContext) return null;
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentContext = this.componentContext;
        boolean state;
        // The check fails only if a wrapper already exists for another activity, so a first attach
        // or a reattach to the same activity passes.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            state = false;
        } else {
            state = true;
        }
        Preconditions.checkState(state, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    public final void injectIfNeeded() {
        if (!_injected) {
            // Set before the injector call, so the other onAttach overload or a re-entrant call
            // does not inject twice.
            this._injected = true;
            ((WebViewFragmentInjector) inner().generatedComponent()).injectWebViewFragment((WebViewFragment) this);
        }
    }
}
