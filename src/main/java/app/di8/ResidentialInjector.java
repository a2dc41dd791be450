package app.di8;

import app.launch2.LaunchInjector;
import app.launch3.SsoPartnerExceptionMapper;

import com.galdenix.common.extensions.LottieAnimator;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Provider;

/**
 * Base of the fragment component: the fragment injector interfaces it answers, and the switching
 * provider for the bindings that live as long as one fragment.
 */
public abstract class ResidentialInjector implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint, LaunchInjector {

  /**
   * Builds each fragment-level binding from its numeric id; ids are the ones passed to
   * ViewProviderFactory in FragmentComponentImpl.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ResidentialComponent singletonComponent;

    public final ActivityComponentImpl activityComponent;

    public final ResidentialInjector fragmentComponent;

    public final int id;

    public SwitchingProvider(ResidentialComponent singletonComponent,
        ActivityComponentImpl activityComponent, ResidentialInjector fragmentComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      switch (id) {
        case 0:
          // One animator per fragment: it keeps the duration scale the fragment set on it.
          return (T) new LottieAnimator();
        case 1:
          // Wraps the activity's general mapper, so partner sign-in errors fall back to it.
          return (T) new SsoPartnerExceptionMapper(activityComponent.getForbiddenAccessMapperProvider().get());
        default:
          throw new AssertionError(id);
      }
    }
  }
}
