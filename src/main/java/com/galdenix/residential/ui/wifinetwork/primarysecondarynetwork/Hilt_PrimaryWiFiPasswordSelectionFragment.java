/*
 * Equips a BaseFragment with lazy, single-run injection. inner() builds one
 * FragmentComponentManager per instance, and provide() returns its component. injectOnce() casts
 * that component to PrimaryWiFiPasswordSelectionFragment_GeneratedInjector and calls
 * openPrimaryWifiPasswordSelection with this object as a PrimaryWiFiPasswordSelectionFragment.
 * Each onAttach overload prepares the context wrapper and then injects. getContext(), the inflater
 * and the default ViewModel factory are replaced by versions tied to this fragment.
 */
package com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.PrimaryWiFiPasswordSelectionFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import providers.NestedProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import wifinetwork.PrimaryWiFiPasswordSelectionFragment_GeneratedInjector;

public abstract class Hilt_PrimaryWiFiPasswordSelectionFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Assigned once under componentLock; volatile makes that assignment visible to the unlocked
     * read in inner().
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasParentContext;
    /**
     * Lazily created and kept; because it is never replaced, it keeps the first activity it was
     * built from.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Ensures injection happens at most once per instance, however many times onAttach runs.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Two null tests: one to skip the lock cheaply, one under the lock so racing threads
        // cannot both construct a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Skipped on first attach, since no wrapper exists. On a later attach it fails when the
        // stored wrapper resolves to an activity other than the one passed in.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Wrapper first, injection second; both do nothing on repeat calls.
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final Context getContext() {
        // The null return applies only when there is no host context and hasParentContext is
        // false. Once that flag is true, a wrapper is returned even while detached.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Fixed at first wrapper creation; until then the field keeps its default of false.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // Flipped ahead of the injector call, so an exception during injection is not followed
            // by a retry on a later attach.
            injected = true;
            ((PrimaryWiFiPasswordSelectionFragment_GeneratedInjector) inner().generatedComponent()).openPrimaryWifiPasswordSelection((PrimaryWiFiPasswordSelectionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater LayoutInflater = super.onGetLayoutInflater(bundle);
        // The wrapped clone gives inflated views this fragment's context without changing the
        // parent's inflater.
        return LayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(LayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the superclass factory for ViewModels the fragment factory does not build
        // itself.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
