package com.galdenix.residential.ui.persondetails.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.galdenix.common.ui.core.base.BaseFragment;
import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.injection.persondetails.PersonDetailsInjector;
import providers.NestedProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for the person details fragment that injects itself on attach, only once, and that hands
 * views and inflaters a context wrapper tied to this fragment.
 */
public abstract class Hilt_PersonDetailsFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState>
        extends BaseFragment<VIEW_STATE, DIALOG_COMMAND>
        implements NestedProvider {
    /**
     * The component manager, created on first use.
     */
    public volatile FragmentComponentManager componentManagerInstance;

    /**
     * The internal ViewComponentManager.ContextWrapper.
     *
     * @see #getContext()
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Whether getContext() returns the wrapper even when the fragment has no context.
     */
    public boolean contextReady;

    /**
     * The component manager lock to double-check lock the singleton initialization
     *
     * @see #inner()
     */
    public final Object componentManagerLock = new Object();

    /**
     * The fragment injection flag to conditionally inject the fragment only once.
     *
     * @see #injectFragment()
     */
    public boolean injected = false;

    @Override
    public final Object provide() {
        return inner().generatedComponent();
    }

    @Override
    public final FragmentComponentManager inner() {
        // Double-checked locking: the volatile read skips the lock once set, and the second check
        // inside the lock keeps two threads from building two managers.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Returns the wrapped context, or null if the fragment has no context and
     * {@link #contextReady} is not set.
     */
    @Override
    public final Context getContext() {
        // Before attach and without a ready context, null is returned so callers see the plain
        // "not attached" result instead of an empty wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }

        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Returns the default factory wrapped by {@link HiltViewModelFactoryHelper}.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The wrapper is built before injection, so injected members that ask for a context get
        // the wrapper.
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper stays from the first attach, so a second attach must be to the same
        // activity; a retained fragment moved to a new activity fails here.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(
                        contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper around the inflater so that they can reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Creates the context wrapper once.
     */
    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            final Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Read once, when the wrapper is built, so later calls to getContext keep the answer
            // from that first attach.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    public final void injectFragment() {
        if (!injected) {
            // The flag is set before the call, so a reentrant attach during injection does not
            // inject a second time.
            injected = true;
            ((PersonDetailsInjector) provide()).inject((PersonDetailsFragment) this);
        }
    }

}
