package app.di8;

import androidx.lifecycle.z_2;

import common.annotations.Tag;

import componentbuilders.ViewModelScopeBuilder;

/**
 * Holds the parents for a view-model scope; the saved-state handle and lifecycle tag are set later
 * through the fields.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelScopeBuilder {
  public final ResidentialComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public z_2 savedStateHandle;

  public Tag viewModelLifecycle;

  public ViewModelComponentBuilderImpl(ResidentialComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
