package app.di8;

import providers.Provider;

import providerwrappers.SingleProviders;

/**
 * Same as ProviderFactory, but for bindings that also need the activity component and injector.
 */
public final class ViewProviderFactory {
  public static Provider provide(ResidentialComponent component, ActivityComponentImpl activityComponent,
      ResidentialInjector injector, int id) {
    return SingleProviders.wrap(new ResidentialInjector.SwitchingProvider(component, activityComponent, injector, id));
  }
}
