/*
 * Exposes the key from InitialMembershipSubscriptionViewModel_HiltModules.KeyModule through a
 * Provider whose get() and static provide() return the same string.
 */
package com.galdenix.residential.presentation.membership.initialsubscription;

import java.util.Objects;

import javax.inject.Provider;

public final class InitialMembershipSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InitialMembershipSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = InitialMembershipSubscriptionViewModel_HiltModules.KeyModule.provide();
    // A null key throws NullPointerException with this message, so callers never receive null.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  /**
   * The JVM creates INSTANCE once, when the holder is first touched, so create() always returns
   * that one factory.
   */
  public static final class InstanceHolder {
    private static final InitialMembershipSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InitialMembershipSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
