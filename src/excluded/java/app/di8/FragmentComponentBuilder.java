package app.di8;

import androidx.fragment.app.Fragment;

import componentbuilders.FragmentScopeBuilder;

/**
 * Carries the three enclosing components for a fragment; the fragment itself is set afterwards
 * through the field.
 */
public final class FragmentComponentBuilder implements FragmentScopeBuilder {
  public final ResidentialComponent singletonComponent;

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
}
