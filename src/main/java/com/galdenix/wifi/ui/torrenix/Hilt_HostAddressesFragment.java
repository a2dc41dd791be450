/*
 * Connects HostAddressesFragment to Hilt and passes its view-state and dialog-command type
 * parameters straight through to BaseFragment. On attach it wraps the base context, then injects
 * HostAddressesFragment through the fragment component. That component is created lazily and also
 * serves provide and the layout inflater. The wrapper and the component manager are each made once
 * and reused for the fragment's lifetime, and injection happens only on the first attach.
 */
package com.galdenix.wifi.ui.torrenix;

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

import torrenix.ui2.HostAddressesInjector;

import providers.NestedProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A fragment that should be extended to be Hilt aware.
 * This class is derived from {@link BaseFragment}.
 */
public abstract class Hilt_HostAddressesFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState> extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements NestedProvider {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean contextFixDisabled;
  public final Object componentLock = new Object();
  public volatile FragmentComponentManager componentManager;
  public boolean injected = false;

  @Override
  public final FragmentComponentManager inner() {
    // Lock-free fast path once the manager exists. The re-check inside the synchronized block
    // ensures that racing threads end up sharing a single manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      // Uses the base context, so it has to run after super.onAttach. contextFixDisabled is only
      // ever written here, alongside the wrapper.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    // Inject only once.
    if (!injected) {
      // Marked before injecting, so later attaches of the same instance skip injection.
      injected = true;
      ((HostAddressesInjector) inner().generatedComponent()).injectHostAddressesFragment((HostAddressesFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapper around this fragment, so views it inflates can find the fragment
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * @return The fragment component to be injected.
   */
  @Override
  public final Object provide() {
    return inner().generatedComponent();
  }

  /**
   * Returns the Hilt implementation of the {@link Context} of this fragment.
   */
  @Override
  public final Context getContext() {
    // After detach, the base context is null. With the flag still false this returns null;
    // otherwise it returns the wrapper kept from the earlier attach.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so that view models created for this fragment can be injected by
    // Hilt.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Fails if this instance already holds a wrapper for another activity, as happens when a
    // fragment outlives its host and is reattached.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    // Unlike the Activity overload, this skips the host check and goes straight to wrapper
    // creation and one-time injection.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }
}
