/*
 * Activity-retained component. It hands out one retained lifecycle, created on the first request
 * and reused afterwards, and it creates ActivityComponentBuilders that carry it together with the
 * app-wide component.
 */
package app.di8;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends FragmentHiltBase {
  public final ResidentialComponent singletonComponent;

  /**
   * Alias of this, passed to each ActivityComponentBuilder so every activity component points back
   * to this retained component.
   */
  public final ActivityRetainedComponentImpl self = this;

  public Provider<ActivityRetainedLifecycle> viewModelFactoryProvider;

  public ActivityRetainedComponentImpl(ResidentialComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    // Wrapped lazily, so the retained lifecycle is built on the first getActivityRetainedLifecycle() call and not during
    // construction.
    this.viewModelFactoryProvider = DoubleCheck.provider(new ViewModelFactoryProvider<>());
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return this.viewModelFactoryProvider.get();
  }

  @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(this.singletonComponent, self);
    }

  /**
   * Makes a new RetainedLifecycleImpl on every get(); the DoubleCheck wrapper is what turns this
   * into one shared instance.
   */
  public static final class ViewModelFactoryProvider<T> implements Provider<T> {
    @Override
    public final T get() {
        return (T)(new RetainedLifecycleImpl());
    }
  }
}
