package app.di8;

import android.app.Activity;

import componentbuilders.ActivityScopeBuilder;

/**
 * Holds the parent components for an activity scope; the activity is assigned later through the
 * public field before it is used.
 */
public final class ActivityComponentBuilder implements ActivityScopeBuilder {
  public final ResidentialComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public Activity activity;

  public ActivityComponentBuilder(ResidentialComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
