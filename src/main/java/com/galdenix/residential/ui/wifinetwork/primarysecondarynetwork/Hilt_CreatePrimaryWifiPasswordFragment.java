/*
 * Supplies injection plumbing for a BaseFragment. inner() lazily builds a single
 * FragmentComponentManager, and provide() returns its component. injectOnce() casts that component
 * to CreatePrimaryWifiPasswordFragment_GeneratedInjector and passes this object, as a
 * CreatePrimaryWifiPasswordFragment, to openCreatePrimaryWifiPassword. Each onAttach overload
 * creates the context wrapper before injecting. getContext() and onGetLayoutInflater() then hand
 * out contexts wrapped around this fragment.
 */
package com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;
import com.galdenix.residential.ui.wifinetwork.primarysecondarynetwork.CreatePrimaryWifiPasswordFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import providers.NestedProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import wifinetwork.CreatePrimaryWifiPasswordFragment_GeneratedInjector;

public abstract class Hilt_CreatePrimaryWifiPasswordFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Set once under componentLock; volatile lets inner() read it safely without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasParentContext;
    /**
     * Created by ensureContextWrapper() on first need and never replaced, which the activity check
     * in onAttach(Activity) depends on.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking: a lock-free fast path once built, and a second test under the
        // lock so only one manager is ever created.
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
        // The first attach passes because no wrapper exists yet. A later attach to a different
        // activity fails here, since the kept wrapper still points at the earlier activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Runs after the wrapper exists; injectOnce() is a no-op on every attach after the first.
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
        // Example: a detached fragment with the flag false yields null. With the flag true,
        // ensureContextWrapper() wraps whatever super.getContext() returns, even null.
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
            // Evaluated only alongside the first wrapper creation, so hasParentContext stays false
            // until then.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // Marked before the injector runs, so an exception leaves it true and injection is not
            // attempted again.
            injected = true;
            ((CreatePrimaryWifiPasswordFragment_GeneratedInjector) inner().generatedComponent()).openCreatePrimaryWifiPassword((CreatePrimaryWifiPasswordFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater LayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps a clone of the parent's inflater, so inflated views see this fragment's context
        // and the parent's inflater is not altered.
        return LayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(LayoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The super factory becomes the fallback that the fragment factory delegates to.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
