/*
 * Gives this fragment its Dagger Hilt component and injects it. The component manager is built
 * lazily and shared by injection, provide and the default view-model factory. On attach, the
 * fragment wraps its host context, then injects itself just once. After that, getContext and the
 * layout inflater return that wrapper, so views and lookups made through them carry a context tied
 * to this fragment.
 */
package com.galdenix.command.ui.homeassistant.amazonalexa.integrationdetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import alexa.integration.AmazonAlexaIntegrationDetailsFragmentInjector;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import providers.NestedProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AmazonAlexaIntegrationDetailsFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Volatile so that the double-checked creation in inner makes a fully built manager visible to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Checked both outside and inside the lock, so just one manager is built and later calls
        // skip the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean isParentContextAvailable;
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a wrapper already exists but belongs to a different activity than the one now
        // attaching.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public final Context getContext() {
        // A fragment that is no longer attached still returns its old wrapper when the flag is
        // true; when the flag is false it returns null, as a plain fragment would.
        if (super.getContext() == null && !isParentContextAvailable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper so views inflated here get a context tied to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // The wrapper is built only once; later attaches keep it, and the activity check in
        // onAttach compares against it.
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isParentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so the other attach overload or a repeat attach
            // skips injection.
            injected = true;
            ((AmazonAlexaIntegrationDetailsFragmentInjector) inner().generatedComponent())
                    .injectAmazonAlexaIntegrationDetailsFragment((AmazonAlexaIntegrationDetailsFragment) this);
        }
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
