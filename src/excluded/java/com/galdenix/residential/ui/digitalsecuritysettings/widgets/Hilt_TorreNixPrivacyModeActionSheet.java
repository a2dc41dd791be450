/*
 * Adds dependency injection to a privacy-mode action sheet by overriding its attach, context,
 * inflater and view-model-factory hooks. On attach the host context is wrapped once, and the
 * component from a FragmentComponentManager built on first use injects the concrete
 * TorreNixPrivacyModeActionSheet a single time. Afterwards getContext returns the cached wrapper,
 * while each inflater gets its own wrapper. The wrapper, flag and manager are never cleared, which
 * ties an instance to one activity.
 */
package com.galdenix.residential.ui.digitalsecuritysettings.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import injection.DigitalSecurityPrivacyModeActionSheetInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for TorreNixPrivacyModeActionSheet that supplies injection, a wrapped context and a
 * view-model factory.
 */
public abstract class Hilt_TorreNixPrivacyModeActionSheet extends BaseActionSheet implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    /**
     * Read outside the lock, so volatile is what makes a published manager fully visible to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // Created lazily with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Does nothing once a wrapper exists, so the first host context stays wrapped for the life of
     * the instance.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        // A detached sheet with no wrapper yet gives null; otherwise it gets the wrapper, built
        // now if needed.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The flag goes up before the call, so repeated attaches never inject twice; any other
            // subclass would fail the cast.
            this.injected = true;
            ((DigitalSecurityPrivacyModeActionSheetInjector) generatedComponent()).injectTorreNixPrivacyModeActionSheet((TorreNixPrivacyModeActionSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean isSameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        // Guards the cached wrapper: attaching to another activity while it exists throws
        // IllegalStateException.
        Preconditions.checkState(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null check and the flag make these no-ops after the first attach.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Wraps the base inflater fresh on every call instead of reusing contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }
}
