package app.di8;

import providers.Provider;

import providerwrappers.SingleProviders;

/**
 * Wraps the switching provider for the given binding id in SingleProviders.
 */
public final class ProviderFactory {
  public static Provider provide(ResidentialComponent component, int id) {
    return SingleProviders.wrap(new ResidentialComponent.SwitchingProvider(component, id));
  }
}
