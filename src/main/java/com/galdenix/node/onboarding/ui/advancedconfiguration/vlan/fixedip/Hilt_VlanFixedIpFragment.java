/*
 * Supplies a dependency-injection component to VlanFixedIpFragment and injects its fields once it
 * is attached. onAttach wraps the host context and then calls inject. inject creates the
 * FragmentComponentManager lazily through inner() and passes the fragment to
 * VlanFixedIpFragmentComponent. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * code and views reached through them can find the same component. The default ViewModel factory
 * is wrapped for the same reason. The fields hold state set during attach, and nothing here resets
 * them.
 */
package com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.galdenix.common.ui.core.base.BaseFragment;

import providers.NestedProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import vlanfixedip.VlanFixedIpFragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Abstract because only a VlanFixedIpFragment subclass may be instantiated; inject casts this to
 * that type and would throw ClassCastException for any other subclass.
 */
public abstract class Hilt_VlanFixedIpFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean hasHiltContext;
    /**
     * Volatile so that the unlocked null check in inner sees a fully built manager when another
     * thread published it.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock because two threads can both pass the first check;
                // without this each would build its own manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // Set before injecting, so a second attach skips injection, and so does
            // onAttach(Activity) when it is reached from onAttach(Context); if injection throws,
            // the flag still stays true.
            this.injected = true;
            ((VlanFixedIpFragmentComponent) inner().generatedComponent()).inject((VlanFixedIpFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null and the flag is still false, so null is returned
        // and initContextWrapper never wraps a null context; when the flag is true, the existing
        // wrapper is returned even after detach.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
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
