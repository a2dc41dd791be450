/*
 * Gives a fragment dependency injection: inner builds one FragmentComponentManager per instance,
 * initContextWrapper wraps the host context once, and inject hands the fragment to the component's
 * EditDeviceProfileInjector. getContext, the layout inflater and the default ViewModel factory all
 * go through these pieces, so subclass code sees the wrapped context. Both onAttach overloads run
 * initContextWrapper before inject.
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
import app.torrenix.args.EditDeviceProfileInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import providers.NestedProvider;
import dagger.hilt.internal.Preconditions;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_EditDeviceProfileFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * False until initContextWrapper reads the flag, so before the first attach getContext returns
     * null.
     */
    public boolean disableGetContext;
    /**
     * volatile so the unlocked null check in inner sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking: the outer check skips the lock once set, and the inner check
        // stops two threads that both saw null from building two managers.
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
        // Only the first call builds the wrapper, so a later attach keeps the original one.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Member injection runs only once per instance.
    public final void inject() {
        // The flag is set before the injector runs, so a nested or repeated call does nothing; the
        // cast throws ClassCastException if this is not an EditDeviceProfileFragment.
        if (!injected) {
            injected = true;
            ((EditDeviceProfileInjector) inner().generatedComponent()).injectEditDeviceProfileFragment((EditDeviceProfileFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // After a detach, if the flag read earlier was true, the retained wrapper is returned
        // instead of null.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapped context, so views it inflates can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Example: on first attach componentContext is null and the check passes; on a second
        // attach it passes for the same activity and throws IllegalStateException for a different
        // one.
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
