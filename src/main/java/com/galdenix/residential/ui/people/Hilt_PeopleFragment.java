/*
 * Wires a Hilt component into this fragment and performs member injection once, at attach time.
 * Each onAttach overload builds a context wrapper around the host context before calling inject,
 * and inject reaches the component through the lazily created manager from inner(). The same
 * wrapper is what getContext and inflated views see.
 */
package com.galdenix.residential.ui.people;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.internal.Preconditions;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import peopleinjector.PeopleFragment_GeneratedInjector;

import providers.NestedProvider;

public abstract class Hilt_PeopleFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Volatile so a manager published by inner() is fully visible to threads that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Builds the wrapper and reads the flag only while the wrapper is null; super.getContext()
     * avoids recursing through the getContext override.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injected flips before the injector call, so only the first attach injects into the
     * PeopleFragment this cast requires.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PeopleFragment_GeneratedInjector) inner().generatedComponent()).injectPeopleFragment((PeopleFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    /**
     * Hands the component to callers through NestedProvider; they receive it as Object and must
     * cast it.
     */
    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    /**
     * With the fix on, a detached fragment reports null; with it disabled, the wrapper from the
     * last attach survives detach. disableGetContextFix stays false until the first attach.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    /**
     * Wraps the superclass factory so ViewModels from the default provider can be created through
     * the component, falling back to that factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.componentContext;
        boolean sameActivity = true;
        if (!(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity)) {
            sameActivity = false;
        }
        // Rejects reattachment to another activity, such as a retained fragment: the existing
        // wrapper's activity must be the one now passed in.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }
}
