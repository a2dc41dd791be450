/*
 * Gives BlockerScreenMigratedAccountFragment injected members and a context that wraps the host
 * with this fragment's component. The component manager is created on first use by inner() and
 * shared by inject(), provide() and the context wrappers. Attaching builds the wrapper once, then
 * injects once. getContext, the layout inflater and the default ViewModel factory all route
 * through this setup instead of the plain host objects.
 */
package com.galdenix.residential.ui.blockerscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import blocker.BlockerScreenMigratedAccountFragmentComponent;

import providers.NestedProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class Hilt_BlockerScreenMigratedAccountFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Built on first attach and never cleared, so it also records which activity the fragment
     * first joined.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    public boolean injected;
    public boolean needsContextFix;
    /**
     * Volatile, paired with the lock below, so a thread that reads a non-null manager also sees it
     * fully constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    @Override
    public final FragmentComponentManager inner() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            // Marked before the injection call, so if that call throws, the flag is still true and
            // a later attach will not retry.
            injected = true;
            ((BlockerScreenMigratedAccountFragmentComponent) inner().generatedComponent()).inject((BlockerScreenMigratedAccountFragment) this);
        }
    }

    @Override
    public final Object provide() {
        // Goes through inner(), so asking for the component before attach still creates the
        // manager.
        return inner().generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports no context unless the flag is set.
        if (super.getContext() == null && !needsContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call makes a new wrapper, so views inflated with this inflater resolve bindings
        // from this fragment's component rather than only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A fragment kept across a host change would find its old activity behind the wrapper. The
        // check then fails with IllegalStateException before any new wrapper or injection happens.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
