/*
 * Sets up dependency injection for the sign-in fragment and gives it a context that carries its
 * component. On either attach, the host context is wrapped once, and inject asks the component
 * from provide, cast to ClassificationDetailsPresentationToUiMapper, to inject SignInFragment.
 * inner creates that component's manager lazily and at most once under a lock. getContext and
 * onGetLayoutInflater hand out the wrapped context, and the view model factory is routed through
 * the injection library.
 */
package com.galdenix.authentication.ui.signin;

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

import injectors.ClassificationDetailsPresentationToUiMapper;

import providers.NestedProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_SignInFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
    /**
     * Volatile so a thread that skips the lock in inner still sees a completely constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean hasHiltContext;
    public ViewComponentManager.FragmentContextWrapper fragmentContextWrapper;
    /**
     * Marks that injection has been done; it is never reset, so a later reattach does not inject
     * again.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager inner() {
        // Only the first creation takes the lock; the inner check keeps a thread that lost the
        // race from building a second manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void initContextWrapper() {
        if (fragmentContextWrapper == null) {
            Context baseContext = super.getContext();
            // Made once and kept. A later attach compares the activity it unwraps to with the
            // incoming one.
            fragmentContextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the activity is a valid Context.
        boolean validContext =
                fragmentContextWrapper == null
                        || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity;
        // Stops a retained instance from moving to another activity by throwing
        // IllegalStateException. The first attach, with no wrapper, and a reattach to the same
        // activity both pass.
        Preconditions.checkState(
                validContext,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        // Inject comes last because provide needs the host that super.onAttach has just set up.
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // Null only before the first attach. Afterwards the wrapper is created if missing and then
        // returned.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return fragmentContextWrapper;
    }

    @Override
    public final Object provide() {
        // Builds the component on first call from the attached host; later calls return the same
        // component.
        return inner().generatedComponent();
    }

    public final void inject() {
        if (!injected) {
            // Raising the flag first makes repeated or nested calls skip injection.
            injected = true;
            ((ClassificationDetailsPresentationToUiMapper) provide()).injectSignInFragment(
                    ((SignInFragment) this));
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
