/*
 * Gives a fragment dependency injection: inner builds a single FragmentComponentManager on demand,
 * initContextWrapper wraps the host context on first attach, and inject passes the fragment to the
 * component's ApproveIpAddressFragmentInjector. getContext, the layout inflater and the default
 * ViewModel factory all pass through these, so subclasses work with the wrapped context. On both
 * attach paths the wrapper is prepared before injection.
 */
package com.galdenix.residential.ui.torrenix.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.flags.FragmentGetContextFix;
import torrenix.ui.ApproveIpAddressFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import providers.NestedProvider;
import dagger.hilt.internal.Preconditions;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ApproveIpAddressFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Only set inside initContextWrapper, so it is false until the first attach.
     */
    public boolean disableGetContext;
    /**
     * volatile makes the unlocked read in inner safe to act on.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // The fast path skips the lock after creation; the second check inside the lock keeps a
        // racing thread from building another manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        // Built only on the first call; later calls keep the existing wrapper even if the host
        // context changed.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Member injection runs only once per instance.
    public final void inject() {
        // The flag goes true before the injector runs, so re-entry does nothing; the cast throws
        // ClassCastException for a subclass other than ApproveIpAddressFragment.
        if (!injected) {
            injected = true;
            ((ApproveIpAddressFragmentInjector) inner().generatedComponent()).injectApproveIpAddressFragment((ApproveIpAddressFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the flag false this returns null; if the flag was read as true,
        // a retained wrapper is returned after detach.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is wrapped so Hilt can build this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // The check reads componentContext before it is created, so the first attach passes and a
        // later attach to another activity throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
