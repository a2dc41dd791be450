/*
 * Holds two nested classes that cannot be instantiated: BindsModule declares binding
 * SubscriptionDetailsErrorViewModel as a ViewModel, and KeyModule returns that class's fully
 * qualified name as the key string.
 */
package com.galdenix.residential.presentation.membership.initialsubscription;

import androidx.lifecycle.ViewModel;

public final class SubscriptionDetailsErrorViewModel_HiltModules {
  private SubscriptionDetailsErrorViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SubscriptionDetailsErrorViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.galdenix.residential.presentation.membership.initialsubscription.SubscriptionDetailsErrorViewModel";
    }
  }
}
