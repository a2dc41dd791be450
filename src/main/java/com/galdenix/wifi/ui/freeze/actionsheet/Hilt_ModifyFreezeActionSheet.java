/*
 * Gives the modify-freeze action sheet Hilt support. onAttach wraps the base context and then
 * injects ModifyFreezeActionSheet through the fragment component. The same lazily built
 * FragmentComponentManager also backs provide and the cloned layout inflater. The wrapper and the
 * manager are each created at most once per instance, and injection runs on the first attach only.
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

import app.freeze.actionsheet.ModifyFreezeInjector;

import providers.NestedProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Extends this actionsheet to be injected as an actionSheet with Hilt support.
 * This class is derived from {@link BaseActionSheet}.
 */
public abstract class Hilt_ModifyFreezeActionSheet extends BaseActionSheet implements NestedProvider {

  public ViewComponentManager.FragmentContextWrapper contextWrapper;
  public boolean contextFixDisabled;
  public final Object componentLock = new Object();
  public volatile FragmentComponentManager componentManager;
  public boolean injected = false;

  @Override
  public final FragmentComponentManager inner() {
    // The first check avoids locking once the manager exists. The second check, under
    // componentLock, keeps a concurrent caller from creating a second manager.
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
    if (this.contextWrapper == null) {
      // Reads super.getContext(), so it must follow super.onAttach. Once contextWrapper is
      // non-null, later calls leave both fields untouched.
      this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void inject() {
    // Inject only once.
    if (!injected) {
      // Flipped before injecting, so a repeated attach does not inject the fields a second time.
      injected = true;
      ((ModifyFreezeInjector) inner().generatedComponent()).injectModifyFreezeActionSheet((ModifyFreezeActionSheet)
          this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapping this fragment, which lets them reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Reattaching to a different activity than the one the existing wrapper holds fails here.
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
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public final Context getContext() {
    // contextFixDisabled is false until a wrapper exists. So a detached sheet with no base context
    // returns null rather than a wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * @return The fragment component to be injected.
   */
  @Override
  public final Object provide() {
    // Creates the component manager on first use, so it can be called before attach.
    return inner().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so that view models can be injected by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
