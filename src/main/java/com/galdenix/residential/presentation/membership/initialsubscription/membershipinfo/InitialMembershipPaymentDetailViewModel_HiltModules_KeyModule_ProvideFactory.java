/*
 * Dagger factory that hands out the view model key string; get and the static provide both
 * delegate to KeyModule.provide and reject a null result, and create returns one shared instance
 * held in a nested class.
 */
package com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo;

import java.util.Objects;

import dagger.internal.Factory;

public final class InitialMembershipPaymentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InitialMembershipPaymentDetailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Objects.requireNonNull(InitialMembershipPaymentDetailViewModel_HiltModules.KeyModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class delays building the singleton until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    private static final InitialMembershipPaymentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InitialMembershipPaymentDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
