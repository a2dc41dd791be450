/*
 * Adds Hilt wiring to a BaseFragment subclass whose second type parameter is bounded by
 * ErrorState. A lazily built FragmentComponentManager supplies the component, and attaching sets
 * up a Hilt context wrapper and then runs RenewMembershipFragmentInjector on the fragment once.
 * getContext and the layout inflater expose wrapped contexts rather than the host context. The
 * runtime class must be RenewMembershipFragment, or the cast during injection throws.
 */
package com.galdenix.residential.ui.membership;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.injectors.membership.RenewMembershipFragmentInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.galdenix.common.ui.core.base.BaseFragment;
import providers.NestedProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class Hilt_RenewMembershipFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Volatile so the unlocked read in inner() observes a manager published by another thread under
   * componentLock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Starts false; the first attach flips it before injecting.
   */
  public boolean injected = false;


  @Override
  public final FragmentComponentManager inner() {
    // The outer check avoids locking once the manager exists, and the inner check covers two
    // threads that both passed the outer one before either entered the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object provide() {
    return inner().generatedComponent();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when an existing wrapper belongs to a different activity than the one now being
    // attached.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectIfNeeded();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // Once detached, the wrapper is only returned when hasBaseContext is set.
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    // A detached call reaches this point only if hasBaseContext is true, and that flag is only set
    // after the wrapper exists, so no wrapper is ever built from a null context here.
    initContextWrapper();
    return contextWrapper;
  }

  public final void injectIfNeeded() {
    if (!injected) {
      // Flipped before the inject call, so if inject throws, later attaches still skip it.
      injected = true;
      ((RenewMembershipFragmentInjector) provide()).inject((RenewMembershipFragment) this);
    }
  }

  public boolean hasBaseContext;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory is layered over the superclass default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
