/*
 * Brings ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog, a BlurredDialogBase, under Hilt
 * injection. On attach it creates a host context wrapper. inject then obtains the component from a
 * lazily built FragmentComponentManager and hands the dialog to
 * ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationInjector once per instance. getContext, inflated
 * views and the default ViewModel factory go through that wrapper or component.
 */
package com.galdenix.residential.ui.networkrecommendation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.dialog.BlurredDialogBase;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import lanvovia.ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationInjector;
import providers.NestedProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog extends BlurredDialogBase implements NestedProvider {
    /**
     * Built from the first host context; later hosts never replace it.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Only assigned with the wrapper, so it reads false until the first attach.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards against injecting twice when attach runs more than once.
     */
    public boolean injected = false;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Creates the manager on first use under componentLock; later calls return it without locking.
     */
    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void inject() {
        if (!this.injected) {
            // The cast fails unless the concrete class is
            // ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog.
            this.injected = true;
            ((ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationInjector) inner().generatedComponent()).inject((ReplaceWpa2SsidWithWpa3SsidNetworkRecommendationDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The returned inflater is a clone whose context wraps the original inflater's context.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: called before attach, super.getContext() is null and the flag is false, so null
        // comes back instead of a wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns Hilt's fragment factory built on super's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        boolean validContext = true;
        if (fragmentContextWrapper != null && FragmentComponentManager.findActivity(fragmentContextWrapper) != activity) {
            validContext = false;
        }
        // Rejects attaching to a new Activity while holding the previous Activity's wrapper.
        Preconditions.checkState(validContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Same order as the Activity overload: wrapper, then injection.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
