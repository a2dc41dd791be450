/*
 * Wraps a SwitchingProvider built from both components, the injector and the id in SingleCheck, so
 * its first value is reused.
 */
package app.di8;

import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class ViewProviderFactory {
  public static Provider provide(ResidentialComponent component, ActivityComponentImpl activityComponent,
      ResidentialInjector injector, int id) {
    return SingleCheck.provider(new ResidentialInjector.SwitchingProvider(component, activityComponent, injector, id));
  }
}
