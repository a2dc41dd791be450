/*
 * Builds a fragment component. fragment() stores a non-null Fragment, and build() requires it
 * before it creates FragmentComponentImpl with the app-wide, activity-retained and activity
 * components held since construction.
 */
package app.di8;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.internal.Preconditions;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  public final ResidentialComponent singletonComponent;

  /**
   * Its type is the activity-retained component, whatever the name suggests, and the next field
   * holds the ActivityComponentImpl. Both go to FragmentComponentImpl in that order.
   */
  public final ActivityRetainedComponentImpl activityComponent;

  public final ActivityComponentImpl fragmentRetainedComponent;

  public Fragment fragment;

  public FragmentComponentBuilder(ResidentialComponent singletonComponent,
      ActivityRetainedComponentImpl activityComponent,
      ActivityComponentImpl fragmentRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
    this.fragmentRetainedComponent = fragmentRetainedComponent;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentComponent build() {
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new FragmentComponentImpl(singletonComponent, activityComponent, fragmentRetainedComponent, fragment);
  }
}
