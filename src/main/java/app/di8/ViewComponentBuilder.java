/*
 * Builds a view component. view() stores a non-null View, and build() requires it before it
 * creates ViewComponentImpl with the app-wide, activity-retained and activity components.
 */
package app.di8;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.internal.Preconditions;

public final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
  public final ResidentialComponent singletonComponent;

  /**
   * Holds the ActivityRetainedComponentImpl, and viewComponent holds the ActivityComponentImpl;
   * they go to ViewComponentImpl in that order.
   */
  public final ActivityRetainedComponentImpl fragmentComponent;

  public final ActivityComponentImpl viewComponent;

  public View view;

  public ViewComponentBuilder(ResidentialComponent singletonComponent,
      ActivityRetainedComponentImpl fragmentComponent, ActivityComponentImpl viewComponent) {
    this.singletonComponent = singletonComponent;
    this.fragmentComponent = fragmentComponent;
    this.viewComponent = viewComponent;
  }

  @Override
  public ViewComponentBuilder view(View view) {
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public ViewComponent build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewComponentImpl(singletonComponent, fragmentComponent, viewComponent, view);
  }
}
