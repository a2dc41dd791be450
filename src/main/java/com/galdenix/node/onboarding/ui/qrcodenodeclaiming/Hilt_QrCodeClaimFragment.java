/*
 * Adds Hilt injection to the QR code claim fragment, placed between it and BaseFragment. Attaching
 * builds a Hilt context wrapper around the host context, then injects the concrete
 * QrCodeClaimFragment once through the component held by a lazily created
 * FragmentComponentManager. The wrapped context also backs getContext and the layout inflater. The
 * default view model factory is routed through Hilt, so view models created for this fragment can
 * receive injected dependencies.
 */
package com.galdenix.node.onboarding.ui.qrcodenodeclaiming;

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
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import qrcodeclaim.QrCodeClaimFragment_GeneratedInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_QrCodeClaimFragment<
                VIEW_STATE extends ViewState,
                DIALOG_COMMAND extends ErrorState>
        extends BaseFragment<VIEW_STATE, DIALOG_COMMAND>
        implements GeneratedComponentManagerHolder {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Set from FragmentGetContextFix when the wrapper is created; it decides whether getContext
     * may still return the wrapper once the host context is gone.
     */
    public boolean hasParentContext;

    /**
     * Volatile so a manager published under the lock is seen by threads that read it without
     * locking.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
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
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Needs a component, so it runs after the wrapper is set up in onAttach; marking injected
     * first keeps a second attach from repeating injection.
     */
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            ((QrCodeClaimFragment_GeneratedInjector) generatedComponent()).injectQrCodeClaimFragment((QrCodeClaimFragment) this);
        }
    }

    /**
     * Gives inflated views a Hilt wrapper around the inflater's context, so views in this layout
     * can be injected from the fragment's component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Before the first attach, and after detach when the fix flag is false, the plain context is
     * null and so is the result; otherwise the wrapper is built on demand.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                    + " not be retained.");
        initContextWrapper();
        injectOnce();
    }

    /**
     * When the framework calls both attach overloads, the null check in initContextWrapper and the
     * injected flag turn the second pass into a no-op.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }
}
