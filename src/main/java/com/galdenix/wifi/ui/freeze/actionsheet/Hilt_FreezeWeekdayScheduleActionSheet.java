/*
 * Connects the weekday-schedule action sheet to Hilt. On attach it builds a context wrapper from
 * the base context, then asks the fragment component to inject the
 * FreezeWeekdayScheduleActionSheet subclass. The component manager is created lazily and shared by
 * inject, provide and the layout inflater. contextWrapper is built once and reused. Attach must
 * run super.onAttach first so the base context exists, then build the wrapper, then inject.
 */
package com.galdenix.wifi.ui.freeze.actionsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.galdenix.common.ui.actionsheet.BaseActionSheet;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.freeze.actionsheet.FreezeWeekdayScheduleInjector;

import providers.NestedProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Extend this actionsheet to be injected as an actionsheet with Hilt support.
 * This class is derived from {@link BaseActionSheet}.
 */
public abstract class Hilt_FreezeWeekdayScheduleActionSheet extends BaseActionSheet implements NestedProvider {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean contextFixDisabled;
  public final Object componentLock = new Object();
  public volatile FragmentComponentManager componentManager;
  public boolean injected = false;

  @Override
  public final FragmentComponentManager inner() {
    // Double-checked locking. The unlocked check skips the lock once the manager exists. The
    // locked re-check stops two racing threads from each building one. volatile makes the finished
    // manager visible to other threads.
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
      // Wraps the base context, so it needs super.onAttach to have run. contextFixDisabled is
      // assigned only here, so it stays false until the first wrapper is built.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    // Inject only once.
    if (!injected) {
      // Set before the component call, so any later onAttach skips injection.
      injected = true;
      ((FreezeWeekdayScheduleInjector) inner().generatedComponent())
          .injectFreezeWeekdayScheduleActionSheet((FreezeWeekdayScheduleActionSheet) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper, so views inflated for this sheet get a context tied to
    // this fragment's component.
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
    // If the base context is gone and the flag is false, this returns null as a plain fragment
    // would. If the flag is true, the wrapper built earlier is returned instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Fails if a wrapper from an earlier attach belongs to a different activity, that is, if this
    // same instance is being attached to a new host.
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
    // Same steps as the Activity overload, but without the different-activity check.
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }
}
