package app.di8;

import android.view.View;

import componentbuilders.ViewScopeBuilder;

/**
 * Carries the enclosing components for a view; the view is set afterwards through the field.
 */
public final class ViewComponentBuilder implements ViewScopeBuilder {
  public final ResidentialComponent singletonComponent;

  public final ActivityRetainedComponentImpl fragmentComponent;

  public final ActivityComponentImpl viewComponent;

  public View view;

  public ViewComponentBuilder(ResidentialComponent singletonComponent,
      ActivityRetainedComponentImpl fragmentComponent, ActivityComponentImpl viewComponent) {
    this.singletonComponent = singletonComponent;
    this.fragmentComponent = fragmentComponent;
    this.viewComponent = viewComponent;
  }
}
