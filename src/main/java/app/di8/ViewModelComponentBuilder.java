/*
 * Builds an activity-retained component. savedStateHandleHolder() stores a non-null holder, and
 * build() requires one before it creates a new ActivityRetainedComponentImpl for the app-wide
 * component given at construction.
 */
package app.di8;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilder implements ActivityRetainedComponentBuilder {
  public final ResidentialComponent singletonComponent;

  public ViewModelComponentBuilder(ResidentialComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  public SavedStateHandleHolder savedStateHandleHolder;

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
    this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    // Each build() call creates a separate retained component, each with its own lazily created
    // lifecycle.
    Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
    return new ActivityRetainedComponentImpl(singletonComponent);
  }
}
