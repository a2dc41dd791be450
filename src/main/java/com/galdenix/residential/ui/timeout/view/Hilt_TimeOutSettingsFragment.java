/*
 * Wires dependency injection into a fragment base class. The component comes from a
 * FragmentComponentManager created on first need, and the context exposed through getContext and
 * the layout inflater is a FragmentContextWrapper. On attach, TimeOutSettingsFragment members are
 * injected through the injector's inject method, once per instance. ViewModels made by default go
 * through a factory that wraps the superclass one.
 */
package com.galdenix.residential.ui.timeout.view;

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

import app.injectors.timeout.TimeOutSettingsFragmentInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_TimeOutSettingsFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * The unlocked read in inner() depends on this being volatile to see a manager another thread
     * created.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Assigned once from the first context seen and never reset.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * From FragmentGetContextFix; when true, the wrapper is still returned after detach instead of
     * null.
     */
    public boolean hasBaseContext;
    public boolean injected = false;

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext() is needed here; calling the overridden getContext() would loop
            // back.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only with no underlying context and the flag off.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning replaces the inflater's context with a wrapper, so views inflated here are bound
        // to this fragment.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // The inner check keeps concurrent first callers from creating separate managers.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = this.contextWrapper;
        // If a wrapper exists and was built for a different activity, checkState throws
        // IllegalStateException.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // One attach may reach both overloads; the injected flag lets only the first inject.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    // Members are injected only once, on the first attach.
    public final void inject() {
        if (!this.injected) {
            // Setting the flag first turns any nested call into a no-op; the cast needs this to be
            // a TimeOutSettingsFragment.
            this.injected = true;
            ((TimeOutSettingsFragmentInjector) inner().generatedComponent()).inject((TimeOutSettingsFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which becomes the delegate of the factory
        // DefaultViewModelFactories returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
