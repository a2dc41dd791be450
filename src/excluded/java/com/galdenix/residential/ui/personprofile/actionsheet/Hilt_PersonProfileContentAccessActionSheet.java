/*
 * Injects dependencies into a person-profile content-access action sheet by overriding its attach,
 * context, inflater and view-model-factory hooks. The first attach wraps the host context and
 * hands this to the component of a FragmentComponentManager that is created on first demand under
 * a lock. Later attaches reuse the same wrapper and skip injection. That state lasts for the whole
 * instance, so the instance must not move to another activity.
 */
package com.galdenix.residential.ui.personprofile.actionsheet;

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

import injection.PersonProfileContentAccessActionSheetInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Must be extended by PersonProfileContentAccessActionSheet, since inject casts this to it.
 */
public abstract class Hilt_PersonProfileContentAccessActionSheet extends BaseActionSheet implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final FragmentComponentManager componentManager() {
        // Created lazily with double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // The second check inside the lock stops two racing threads from each building
                    // a manager.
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

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // The cast assumes createContextWrapper yields a FragmentContextWrapper, and the
            // result replaces the raw host context for this sheet.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && this.contextWrapper == null) {
            // No host and nothing wrapped yet means null, which matches an unattached fragment.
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
            // The flag is set first and injection follows, so a repeat call finds it set and
            // returns.
            this.injected = true;
            ((PersonProfileContentAccessActionSheetInjector) generatedComponent()).injectPersonProfileContentAccessActionSheet((PersonProfileContentAccessActionSheet) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean isSameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        // Stops a sheet that already holds a wrapper from attaching to a different activity by
        // throwing IllegalStateException.
        Preconditions.checkState(isSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both calls return early after the first attach, so repeated attaches change nothing.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }
}
