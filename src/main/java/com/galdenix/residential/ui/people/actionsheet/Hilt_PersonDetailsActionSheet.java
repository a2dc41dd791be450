/*
 * Equips this action sheet with a Hilt component and injects it once when it attaches to a host.
 * The attach callbacks set up a context wrapper from the host and then inject through the
 * component that inner() creates lazily. The wrapper is later handed out by getContext and by the
 * cloned layout inflater.
 */
package com.galdenix.residential.ui.people.actionsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import actionsheetinjector.PersonDetailsActionSheet_GeneratedInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_PersonDetailsActionSheet extends BaseActionSheet implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Created lazily by inner() with double-checked locking; volatile makes the published value
     * visible without taking the lock.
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
     * Does nothing once the wrapper exists; super.getContext() is required because getContext
     * delegates here and would otherwise recurse.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Only the first call injects; the cast demands a PersonDetailsActionSheet.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PersonDetailsActionSheet_GeneratedInjector) inner().generatedComponent()).injectPersonDetailsActionSheet((PersonDetailsActionSheet) this);
        }
    }

    /**
     * Wraps the inflater's context so views inflated for this sheet get a fragment-level context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    /**
     * Exposes the component through NestedProvider, creating the manager first if needed.
     */
    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    /**
     * Returns null while detached unless the fix is disabled; the flag is false before the first
     * attach, so calls made earlier also get null.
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
     * Hands anything the component-backed factory does not build to the superclass factory.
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
        // Example: attached to activity A, then attached again to B; the wrapper still points to
        // A, so this throws IllegalStateException.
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
