/*
 * Gives a fragment dependency injection: inner lazily builds a single FragmentComponentManager,
 * initContextWrapper wraps the host context on first attach, and inject passes the fragment to the
 * component's EditFenviZoProfileInjector. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory route through these fields, so subclasses see the wrapped
 * context. The wrapper is set up before injection on each attach path.
 */
package com.galdenix.residential.ui.editdeviceprofile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.torrenix.args.EditFenviZoProfileInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import providers.NestedProvider;
import dagger.hilt.internal.Preconditions;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_EditFenviZoProfileFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    /**
     * Built once and kept; onAttach(Activity) checks that its activity matches any later one.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContext;
    /**
     * volatile lets inner read it without locking and still see a complete object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check inside the lock keeps a racing thread from replacing a
                // manager built just before it got the lock.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read here, so it keeps its false default until the first wrapper exists.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Member injection runs only once per instance.
    public final void inject() {
        if (!injected) {
            // Setting the flag first makes a re-entrant call a no-op; the downcast throws
            // ClassCastException unless this is an EditFenviZoProfileFragment.
            injected = true;
            ((EditFenviZoProfileInjector) inner().generatedComponent()).injectEditFenviZoProfileFragment((EditFenviZoProfileFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the superclass context is null and the flag is still false, so null comes
        // back rather than a wrapper around nothing.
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
        // The superclass factory is passed in and wrapped, so Hilt can create ViewModels for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Reads componentContext before initContextWrapper can set it, so only a second attach to
        // a different activity fails the check.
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
