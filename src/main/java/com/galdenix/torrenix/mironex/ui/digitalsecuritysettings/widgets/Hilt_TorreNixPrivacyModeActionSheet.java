/*
 * Lazily creates a Dagger component for this action sheet and uses it to inject
 * TorreNixPrivacyModeActionSheet when the sheet attaches. The manager in componentManager is
 * shared by inject and provide, and both attach callbacks build the context wrapper before
 * injecting, so the wrapper exists whenever injection runs.
 */
package com.galdenix.torrenix.mironex.ui.digitalsecuritysettings.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import providers.NestedProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import privacymode.DigitalSecurityPrivacyModeActionSheetInjector;

public abstract class Hilt_TorreNixPrivacyModeActionSheet extends BaseActionSheet implements NestedProvider {
    /**
     * Volatile so the double-checked creation in inner publishes a fully constructed manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public boolean getContextFixEnabled;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        // The body runs once per instance; the flag keeps whatever isFragmentGetContextFixDisabled
        // reports for the base context at that first call, and later attaches reuse the same
        // wrapper.
        if (fragmentContextWrapper == null) {
            fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before any wrapper is built the flag is false, so a null base context returns null; with
        // the flag true, the stored wrapper is returned regardless.
        if (super.getContext() == null && !this.getContextFixEnabled) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.fragmentContextWrapper;
        // Rejects a second attach to a different activity, since the existing wrapper would be
        // kept; a first attach passes because no wrapper exists yet.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles view-model creation and is given the framework's default factory
        // as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        if (!injected) {
            // The flag is set first, so repeated attach calls inject only once per instance.
            injected = true;
            ((DigitalSecurityPrivacyModeActionSheetInjector) inner().generatedComponent()).inject((TorreNixPrivacyModeActionSheet) this);
        }
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }
}
