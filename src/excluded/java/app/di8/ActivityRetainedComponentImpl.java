package app.di8;

import common.annotations.RetainedLifecycle;

import componentbuilders.ActivityScopeBuilder;

import lifecyclesupport.RetainedLifecycleImpl;

import providers.Provider;

import providerwrappers.LazyProviders;

/**
 * Retained component shared across configuration changes; it creates activity builders that point
 * back to itself.
 */
public final class ActivityRetainedComponentImpl extends FragmentHiltBase {
  public final ResidentialComponent singletonComponent;

  public final ActivityRetainedComponentImpl self = this;

  public Provider<RetainedLifecycle> viewModelFactoryProvider;

  public ActivityRetainedComponentImpl(ResidentialComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
    // Wrapped lazily, so the retained lifecycle is built on first a() call and not during
    // construction.
    this.viewModelFactoryProvider = LazyProviders.wrap(new ViewModelFactoryProvider<>());
  }

  @Override
  public final RetainedLifecycle a() {
    return this.viewModelFactoryProvider.get();
  }

  @Override
    public final ActivityScopeBuilder b() {
        // Each call makes a new builder bound to this retained component.
        return new ActivityComponentBuilder(this.singletonComponent, self);
    }

  public static final class ViewModelFactoryProvider<T> implements Provider<T> {
    @Override
    public final T get() {
        return (T)(new RetainedLifecycleImpl());
    }
  }
}
