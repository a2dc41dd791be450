/*
 * Two nested holders with private constructors: BindsModule declares binding
 * InitialMembershipSubscriptionViewModel as a ViewModel. KeyModule returns that class's fully
 * qualified name, which is this package plus the class name, as a key string.
 */
package com.galdenix.residential.presentation.membership.initialsubscription;

import androidx.lifecycle.ViewModel;

public final class InitialMembershipSubscriptionViewModel_HiltModules {
  private InitialMembershipSubscriptionViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(InitialMembershipSubscriptionViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.galdenix.residential.presentation.membership.initialsubscription.InitialMembershipSubscriptionViewModel";
    }
  }
}
