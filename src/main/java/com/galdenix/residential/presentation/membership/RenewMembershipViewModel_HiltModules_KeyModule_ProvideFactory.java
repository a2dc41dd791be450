/*
 * Exposes the key string from RenewMembershipViewModel_HiltModules.KeyModule as a Provider, backed
 * by one shared factory instance.
 */
package com.galdenix.residential.presentation.membership;

import java.util.Objects;

import javax.inject.Provider;

public final class RenewMembershipViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RenewMembershipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = RenewMembershipViewModel_HiltModules.KeyModule.provide();
    // A null key fails here with NullPointerException and this message, so it never reaches
    // callers.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  /**
   * The JVM initializes INSTANCE once, on first use of this holder, so every create() returns the
   * same object.
   */
  public static final class InstanceHolder {
    private static final RenewMembershipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RenewMembershipViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
