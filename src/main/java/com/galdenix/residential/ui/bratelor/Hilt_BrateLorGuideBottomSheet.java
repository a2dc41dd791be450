/*
 * Adds dependency injection to a bottom-sheet dialog base. The component lives in a
 * FragmentComponentManager created on first use, and getContext and the layout inflater both
 * expose a FragmentContextWrapper around the attached context. On attach, the members of
 * BrateLorGuideBottomSheet are injected once. The default ViewModel factory is wrapped so it can
 * reach the same component.
 */
package com.galdenix.residential.ui.bratelor;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.dialog.BottomSheetDialogBase;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import providers.NestedProvider;

import app.net.host.BrateLorGuideInjector;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_BrateLorGuideBottomSheet extends BottomSheetDialogBase implements NestedProvider {
    /**
     * Volatile because inner() reads it without holding the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Created once, on the first attach or getContext call with a context, and never replaced.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * When the FragmentGetContextFix flag is on, getContext still returns the wrapper after the
     * sheet is detached.
     */
    public boolean hasBaseContext;
    public boolean injected = false;

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Must use super.getContext(); the overridden getContext() would recurse back here.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null only when there is no underlying context and the flag is off.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning swaps in a wrapped context, so inflated views are bound to this sheet.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final FragmentComponentManager inner() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again under the lock so concurrent first callers share one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper currentWrapper = this.contextWrapper;
        // Attaching again to a different activity than the wrapper was built for makes checkState
        // throw IllegalStateException.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Both onAttach overloads may run for a single attach; the injected flag ensures only the
        // first one injects.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    // Members are injected only once, on the first attach.
    public final void inject() {
        if (!this.injected) {
            // The flag is set first, so any nested call returns at once; the cast requires this to
            // be a BrateLorGuideBottomSheet.
            this.injected = true;
            ((BrateLorGuideInjector) inner().generatedComponent()).injectBrateLorGuideBottomSheet((BrateLorGuideBottomSheet) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate of the factory DefaultViewModelFactories
        // returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
