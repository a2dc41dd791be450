/*
 * Supplies a fragment base class with Hilt support: attach wraps the host context, then the
 * NewDravaFenProfileFragment subclass is handed once to the component through
 * NewDravaFenProfileView.show. A single component manager, created lazily under a lock in inner(),
 * serves both inject() and provide(). getContext() and onGetLayoutInflater() give out contexts
 * wrapped around this fragment, so lookups from code and from inflated views reach that component.
 */
package com.galdenix.residential.ui.newpersondeviceprofile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import app.navigation.person.NewDravaFenProfileView;
import dagger.hilt.internal.Preconditions;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The type parameters pass straight through to BaseFragment; none of the wiring here depends on
 * them.
 */
public abstract class Hilt_NewDravaFenProfileFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until the first attach or getContext() call builds it; later calls reuse it rather than
     * rebuilding.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextWrapperEnabled;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager inner() {
        // Unlocked fast path; the volatile read sees either null or a manager already fully
        // constructed.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void inject() {
        // Once true, later attaches skip straight past; the flag is set before show runs, so a
        // show that throws is not repeated.
        if (!this.injected) {
            this.injected = true;
            ((NewDravaFenProfileView) inner().generatedComponent()).show((NewDravaFenProfileFragment) this);
        }
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextWrapperEnabled) {
            return null;
        }
        initContextWrapper();
        // Reuses the wrapper from the first build; a later base context does not replace it.
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext leaves the base inflater untouched and returns a copy bound to the new
        // wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // findActivity gets the activity behind the existing wrapper; a mismatch with the new one
        // makes checkState throw.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
