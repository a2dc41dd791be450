/*
 * Gives a BaseActionSheet subclass Hilt injection through ShareWifiQrCodeComponent. Attaching
 * wraps the host context once, checks that the host activity has not changed, and calls
 * injectActionSheet. That method injects at most once, using the component of a lazily built,
 * lock-guarded FragmentComponentManager. The same component is also returned by provide, and
 * inflation and the ViewModel factory go through Hilt so content the sheet inflates or creates
 * sees its graph.
 */
package com.galdenix.wifi.ui.sharewifi.qrcode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import providers.NestedProvider;
import sharewifi.ShareWifiQrCodeComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ShareWifiQrCodeActionSheet extends BaseActionSheet implements NestedProvider {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextChecked;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectActionSheet; it is never reset, so every attach after the first skips
     * injection.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext()==null && !this.contextChecked) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper==null) {
            // super.getContext() is used so the wrapper wraps the real host context rather than
            // calling back into this override.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager==null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager==null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    final public void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        boolean sameContext;
        // A mismatch means the sheet is being attached to a different activity than the one its
        // wrapper holds, and checkState fails before anything is re-injected.
        if (this.contextWrapper==null || FragmentComponentManager.findActivity(wrapper)==activity) {
            sameContext = true;
        } else {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectActionSheet();
    }

    @Override
    final public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // Needed here as well because this overload may be the only one that runs; the injected
        // flag absorbs the case where both run.
        this.injectActionSheet();
    }

    public final void injectActionSheet() {
        if (!this.injected) {
            // The cast below means only a ShareWifiQrCodeActionSheet instance gets past this point
            // without a ClassCastException.
            this.injected = true;
            ((ShareWifiQrCodeComponent) this.inner().generatedComponent()).injectShareWifiQrCodeActionSheet((ShareWifiQrCodeActionSheet) this);
        }
    }

    @Override
    public final Object provide() {
        // Builds the manager on first use if no attach has done so yet.
        return this.inner().generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
