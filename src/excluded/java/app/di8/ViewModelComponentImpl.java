package app.di8;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.location.startup.LocationStartupMapper;
import app.torrenix.DomainExceptionToPresentationExceptionMapper;

import com.galdenix.authentication.domain.registration.usecase.GetAccountRegistrationMethodUseCaseImpl;
import com.galdenix.authentication.domain.usecase.GetAuthenticationMethodsUseCaseImpl;
import com.galdenix.residential.domain.launch.GetIsBrateLorSetupEnabledUseCaseImpl;
import com.galdenix.residential.domain.launch.GetStartupPartnerBrandingUseCaseImpl;
import com.galdenix.residential.domain.launch.InitializeResidentialApplicationUseCaseImpl;
import com.galdenix.residential.presentation.launch.LaunchViewModel;
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCaseImpl;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import gatewaymapper.GatewayUnclaimedToPresentationDestinationMapper;

import java.util.Map;

import javax.inject.Provider;

import belsavel.FennoRexMapper;
import belsavel.RegistrationResultMapper;

import app.mapper.flag.BooleanFlagMapper;
import app.mapper.flag.DurationStateMapper;

/**
 * View-model component: one per view model, below the retained component; hands Hilt's factory a
 * provider for each view model it can build, keyed by class name.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  public final ResidentialComponent singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final SavedStateHandle savedStateHandle;

  public final ViewModelLifecycle viewModelLifecycle;

  public final ViewModelComponentImpl self = this;

  public Provider<LaunchViewModel> launchViewModelProvider;

  public ViewModelComponentImpl(ResidentialComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle,
      ViewModelLifecycle viewModelLifecycle) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.savedStateHandle = savedStateHandle;
    this.viewModelLifecycle = viewModelLifecycle;
    // Not wrapped: the factory asks once per view model, and each ask must build a new one.
    this.launchViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 0);
  }

  /**
   * Keys must also be listed in ActivityComponentImpl's set, or the factory never asks for them.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    return LazyClassKeyMap.of(ImmutableMap.<String, Provider<ViewModel>>of(
        "com.galdenix.residential.presentation.launch.LaunchViewModel", (Provider) launchViewModelProvider));
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return ImmutableMap.of();
  }

  /**
   * Builds each view model from its numeric id, with new use cases over the application's
   * repositories.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ResidentialComponent singletonComponent;

    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public final ViewModelComponentImpl viewModelComponent;

    public final int id;

    public SwitchingProvider(ResidentialComponent singletonComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        ViewModelComponentImpl viewModelComponent, int id) {
      this.singletonComponent = singletonComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.viewModelComponent = viewModelComponent;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      ResidentialComponent app = singletonComponent;
      switch (id) {
        case 0:
          return (T) new LaunchViewModel(
              new GetStartupPartnerBrandingUseCaseImpl(app.partnerBrandingStateProvider.get(), app.coroutineDispatchersProvider.get()),
              new InitializeResidentialApplicationUseCaseImpl(
                  app.locationOnboardingStateResolverProvider.get(),
                  app.authenticationTokenRepositoryProvider.get(),
                  app.partnerBrandingStateProvider.get(),
                  new LocationStartupMapper(),
                  app.coroutineDispatchersProvider.get()),
              new GetAuthenticationMethodsUseCaseImpl(app.sessionFetcherProvider.get(), app.coroutineDispatchersProvider.get()),
              new GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new GetIsBrateLorSetupEnabledUseCaseImpl(app.brateLorAuthenticationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new GetAccountRegistrationMethodUseCaseImpl(app.coroutineDispatchersProvider.get(), app.accountRegistrationMethodRepositoryProvider.get()),
              new RegistrationResultMapper(),
              new GatewayUnclaimedToPresentationDestinationMapper(),
              new BooleanFlagMapper(),
              new DurationStateMapper(),
              new FennoRexMapper(),
              app.traceLoggerProvider.get(),
              app.loggerProvider.get(),
              app.useCaseExecutorProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        default:
          throw new AssertionError(id);
      }
    }
  }
}
