/*
 * Gives a BaseFragment subclass Hilt dependency injection. Attaching creates one context wrapper
 * from the host context and injects members once through a lazily built fragment component, which
 * provide() and the view-model factory reuse. getContext() and layout inflation return contexts
 * wrapping the fragment, so callers and inflated views can reach its component. inject() casts
 * this to TalvoVelFragment, so the concrete instance must be of that type.
 */
package com.galdenix.node.onboarding.ui.talvovel;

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

import detectgatewayinjection.TalvoVelFragmentInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import providers.NestedProvider;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TalvoVelFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * volatile so the lock-free read in inner() sees a manager that was completely constructed
     * under the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_TalvoVelFragment() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * The first null check skips the lock once a manager exists; the second, inside the lock,
     * stops concurrent first calls from creating two.
     */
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
     * Does work only when no wrapper exists yet; the fix flag is captured from the base context at
     * that time and kept.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            final Context baseContext = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null after detach unless the fix flag is disabled, in which case the wrapper
        // built earlier is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    public final void inject() {
        // Setting the flag before injecting makes the second onAttach overload, or any later call,
        // a no-op.
        if (!this.injected) {
            this.injected = true;
            ((TalvoVelFragmentInjector) this.inner().generatedComponent()).injectTalvoVelFragment((TalvoVelFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapping this fragment, so they can look up the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object provide() {
        return this.inner().generatedComponent();
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        boolean sameActivity = true;
        // The check passes on a first attach, where no wrapper is cached; a retained fragment
        // attached to a different activity fails it because its wrapper still points at the old
        // one.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Called after super.onAttach so the base context is the newly attached host when the
        // wrapper is first built.
        this.ensureContextWrapper();
        this.inject();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        this.inject();
    }
}
