/*
 * Gives AdaptSettingsFragment its Hilt dependencies. Attaching creates one context wrapper and
 * then injects through the AdaptSettingsFragmentInjector taken from a lazily built
 * FragmentComponentManager. getContext, provide() and layout inflation reuse that wrapper and
 * component rather than making new ones. Default ViewModels are created by the factory
 * DefaultViewModelFactories returns. Guard fields make each step run once, whichever onAttach
 * overload calls it.
 */
package com.galdenix.residential.ui.settings.adapt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import app.settings.adapt.AdaptSettingsFragmentInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.galdenix.common.ui.core.base.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import providers.NestedProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_AdaptSettingsFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Null until the first successful ensureContextWrapper; once set it is never replaced, even if
     * the host context later changes.
     */
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set from FragmentGetContextFix at wrapper creation; false by default, so getContext on an
     * unattached fragment returns null.
     */
    public boolean hasHiltContext;
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            Context context = super.getContext();
            this.fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        // Check and set are not synchronized, so this relies on onAttach running on one thread.
        if (!this.injected) {
            this.injected = true;
            ((AdaptSettingsFragmentInjector) inner().generatedComponent()).injectAdaptSettingsFragment((AdaptSettingsFragment) this);
        }
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final FragmentComponentManager inner() {
        // First read without the lock; only while it is null does a caller lock and check again
        // before creating the manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater from super is cloned with a Hilt context wrapper so inflated views can be
        // tied to this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.fragmentContextWrapper;
        boolean contextMatches = true;
        // Skipped on the first attach, when no wrapper exists yet; otherwise the wrapper's
        // activity must be the one now attaching.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            contextMatches = false;
        }
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // No activity check on this path; both helpers are guarded, so this overload and the
        // Activity one can both run without double work.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
