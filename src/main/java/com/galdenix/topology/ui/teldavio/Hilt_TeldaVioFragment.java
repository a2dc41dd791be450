/*
 * Lets a BaseFragment take part in Hilt dependency injection. On attach, initContextWrapper builds
 * the fragment context wrapper once. inject then asks a lazily created FragmentComponentManager
 * for its component and passes this fragment, cast to TeldaVioFragment, to
 * onTeldaVioFragmentReady. getContext, the layout inflater and the default ViewModel factory all
 * go through Hilt, so views and view models resolve against this fragment's component.
 */
package com.galdenix.topology.ui.teldavio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.teldavio.callbacks.TeldaVioNavigationListener;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

public abstract class Hilt_TeldaVioFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder {
    /**
     * Created on first attach and then kept. onAttach(Activity) checks that any later attach uses
     * the activity this wrapper already wraps.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean fallbackToApplicationContext;

    /**
     * Volatile so the lock-free first read in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager appComponentManager;
    public final Object appComponentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, and this flag stops the component from receiving the
     * fragment twice.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the inner check stops two threads that both saw null from each
        // creating a manager.
        if (this.appComponentManager == null) {
            synchronized (this.appComponentManagerLock) {
                if (this.appComponentManager == null) {
                    this.appComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.appComponentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = false;
        // With no wrapper yet this is a first attach; otherwise a different activity fails the
        // checkState below.
        if (this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity) {
            sameActivity = true;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext because the overridden getContext calls back into this method.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.fallbackToApplicationContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless the context fix was reported disabled; in that
        // case the wrapper is still returned.
        if (super.getContext() == null && !this.fallbackToApplicationContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((TeldaVioNavigationListener) componentManager().generatedComponent()).onTeldaVioFragmentReady((TeldaVioFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
