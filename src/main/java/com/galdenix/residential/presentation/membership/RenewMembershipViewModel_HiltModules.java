/*
 * Two nested holders: BindsModule declares binding RenewMembershipViewModel as a ViewModel, and
 * KeyModule returns that class's fully qualified name as its key string. Private constructors
 * block instantiation.
 */
package com.galdenix.residential.presentation.membership;

import androidx.lifecycle.ViewModel;

public final class RenewMembershipViewModel_HiltModules {
  private RenewMembershipViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(RenewMembershipViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.galdenix.residential.presentation.membership.RenewMembershipViewModel";
    }
  }
}
