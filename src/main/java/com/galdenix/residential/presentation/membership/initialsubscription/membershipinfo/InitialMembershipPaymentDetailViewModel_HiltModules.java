/*
 * Pairs a binding of the payment detail view model as a ViewModel with the string key that Hilt
 * uses to look that binding up.
 */
package com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo;

import androidx.lifecycle.ViewModel;

public final class InitialMembershipPaymentDetailViewModel_HiltModules {
  private InitialMembershipPaymentDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(InitialMembershipPaymentDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name.
     */
    public static String provide() {
      return "com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo.InitialMembershipPaymentDetailViewModel";
    }
  }
}
