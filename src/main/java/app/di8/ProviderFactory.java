/*
 * Wraps the SwitchingProvider for the given id in SingleCheck, which caches its first value.
 */
package app.di8;

import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class ProviderFactory {
  public static Provider provide(ResidentialComponent component, int id) {
    return SingleCheck.provider(new ResidentialComponent.SwitchingProvider(component, id));
  }
}
