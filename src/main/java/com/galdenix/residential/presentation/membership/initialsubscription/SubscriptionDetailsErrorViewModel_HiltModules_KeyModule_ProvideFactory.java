/*
 * Serves the SubscriptionDetailsErrorViewModel key string through a Provider, backed by one
 * factory instance that every create() call shares.
 */
package com.galdenix.residential.presentation.membership.initialsubscription;

import java.util.Objects;

import javax.inject.Provider;

public final class SubscriptionDetailsErrorViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscriptionDetailsErrorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = SubscriptionDetailsErrorViewModel_HiltModules.KeyModule.provide();
    // Guards against a null key by throwing NullPointerException with this message before
    // returning.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Built once when InstanceHolder is first initialized, which happens on the first create()
     * call.
     */
    private static final SubscriptionDetailsErrorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionDetailsErrorViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
