package app.di8;

import componentbuilders.ApplicationScopeBuilder;

/**
 * Keeps only the application-level component it was created with.
 */
public final class ViewModelComponentBuilder implements ApplicationScopeBuilder {
  public final ResidentialComponent singletonComponent;

  public ViewModelComponentBuilder(ResidentialComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}
