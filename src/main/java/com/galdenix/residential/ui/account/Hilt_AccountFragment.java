/*
 * Base class that adds Hilt injection to the account fragment on top of BaseFragment. On attach it
 * builds a context wrapper tied to the fragment's component, then injects the fragment once
 * through the generated injector, and getContext hands out that wrapper afterwards. The component
 * manager is created lazily and shared across threads under a lock, and the default view model
 * factory is replaced with Hilt's. injectIfNeeded casts this to AccountFragment, so injection
 * expects the runtime object to be that class.
 */
package com.galdenix.residential.ui.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.valranor.contract.ErrorState;
import app.valranor.contract.ViewState;

import com.galdenix.common.ui.core.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import injection.AccountFragment_GeneratedInjector;

public abstract class Hilt_AccountFragment<VIEW_STATE extends ViewState, DIALOG_COMMAND extends ErrorState>
    extends BaseFragment<VIEW_STATE, DIALOG_COMMAND> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked first check in componentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set to true before injection runs, so later onAttach calls skip it.
   */
  public boolean injected = false;

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Created once by initializeContextWrapper and returned by getContext.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean disableGetContext;

  /**
   * Wraps the inflater's context so that views inflated here see the fragment's Hilt context.
   */
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Context getContext() {
    // With no base context, null is returned unless disableGetContext was already set, in which
    // case the wrapper is returned instead.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  public final void initializeContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read once, at the same time the wrapper is created.
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach must come from the same activity as the existing wrapper, because the
    // wrapper and everything injected through it are bound to that activity.
    Preconditions.checkState(
          contextWrapper == null
              || FragmentComponentManager.findActivity(contextWrapper) == activity,
          "onAttach called multiple times with different Context! "
              + "Hilt Fragments should not be retained.");
          initializeContextWrapper();
          injectIfNeeded();
        }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Same order as the Activity overload: build the wrapper first, then inject.
    initializeContextWrapper();
    injectIfNeeded();
  }

  public final void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((AccountFragment_GeneratedInjector) componentManager().generatedComponent()).injectAccountFragment((AccountFragment) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the base class's factory to Hilt's fragment factory, which builds the factory this
    // fragment's view models are created with.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
