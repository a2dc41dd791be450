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

import auth.exception.AuthenticationExceptionMapper;
import com.galdenix.authentication.domain.usecase.GetTermsAndPrivacyPolicyUrlsUseCaseImpl;
import com.galdenix.authentication.domain.usecase.LoginWithEmailAndPasswordUseCaseImpl;
import com.galdenix.authentication.domain.usecase.ResetPasswordUseCaseImpl;
import com.galdenix.authentication.domain.usecase.SignOutUseCaseImpl;
import com.galdenix.authentication.presentation.password.viewmodel.PasswordEntryAuthenticationViewModel;
import com.galdenix.authentication.presentation.resetpassword.ResetPasswordViewModel;
import com.galdenix.authentication.presentation.termsandconditions.TermsAndPrivacyPolicyViewModel;
import com.galdenix.residential.domain.home.networkcontrol.GetNetworkControlHomeSectionInformationUseCaseImpl;
import com.galdenix.residential.domain.home.usecase.GetHomeLayoutUserPreferenceUseCaseImpl;
import com.galdenix.residential.domain.home.usecase.GetSenseHomeSectionInformationUseCaseImpl;
import com.galdenix.residential.domain.home.usecase.SaveHomeLayoutUserPreferenceUseCaseImpl;
import com.galdenix.residential.presentation.feedback.UserRatingViewModel;
import com.galdenix.residential.presentation.home.PersonalizeHomeViewModel;
import com.galdenix.residential.presentation.home.SenseHomeViewModel;
import com.galdenix.residential.presentation.home.networkcontrol.NetworkControlViewModel;
import com.galdenix.wifi.domain.legal.usecase.AcceptTermsAndPrivacyPolicyUseCaseImpl;
import com.google.common.collect.ImmutableList;
import logging3.ActionSheetViewModel;
import security.mapping.SecurityItemDomainMapper;
import security.mapping.SecurityItemMapper;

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

  public Provider<PasswordEntryAuthenticationViewModel> passwordEntryAuthenticationViewModelProvider;

  public Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

  public Provider<TermsAndPrivacyPolicyViewModel> termsAndPrivacyPolicyViewModelProvider;

  public Provider<NetworkControlViewModel> networkControlViewModelProvider;

  public Provider<SenseHomeViewModel> senseHomeViewModelProvider;

  public Provider<PersonalizeHomeViewModel> personalizeHomeViewModelProvider;

  public Provider<UserRatingViewModel> userRatingViewModelProvider;

  public Provider<ActionSheetViewModel> actionSheetViewModelProvider;

  public Provider<com.galdenix.residential.presentation.membership.MembershipPurchaseInfoSheetViewModel> membershipPurchaseInfoSheetViewModelProvider;

  public Provider<com.galdenix.residential.presentation.membership.initialsubscription.SubscriptionDetailsErrorViewModel> subscriptionDetailsErrorViewModelProvider;

  public ViewModelComponentImpl(ResidentialComponent singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle,
      ViewModelLifecycle viewModelLifecycle) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.savedStateHandle = savedStateHandle;
    this.viewModelLifecycle = viewModelLifecycle;
    // Not wrapped: the factory asks once per view model, and each ask must build a new one.
    this.launchViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 0);
    this.passwordEntryAuthenticationViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 8);
    this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 9);
    this.termsAndPrivacyPolicyViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 10);
    this.networkControlViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 12);
    this.senseHomeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 13);
    this.personalizeHomeViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 14);
    this.userRatingViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 16);
    this.actionSheetViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 18);
    this.membershipPurchaseInfoSheetViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 19);
    this.subscriptionDetailsErrorViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 20);
  }

  /**
   * Keys must also be listed in ActivityComponentImpl's set, or the factory never asks for them.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    return LazyClassKeyMap.of(ImmutableMap.<String, Provider<ViewModel>>builder()
        .put("com.galdenix.residential.presentation.launch.LaunchViewModel", (Provider) launchViewModelProvider)
        .put("com.galdenix.authentication.presentation.password.viewmodel.PasswordEntryAuthenticationViewModel", (Provider) passwordEntryAuthenticationViewModelProvider)
        .put("com.galdenix.authentication.presentation.resetpassword.ResetPasswordViewModel", (Provider) resetPasswordViewModelProvider)
        .put("com.galdenix.authentication.presentation.termsandconditions.TermsAndPrivacyPolicyViewModel", (Provider) termsAndPrivacyPolicyViewModelProvider)
        .put("com.galdenix.residential.presentation.home.networkcontrol.NetworkControlViewModel", (Provider) networkControlViewModelProvider)
        .put("com.galdenix.residential.presentation.home.SenseHomeViewModel", (Provider) senseHomeViewModelProvider)
        .put("com.galdenix.residential.presentation.home.PersonalizeHomeViewModel", (Provider) personalizeHomeViewModelProvider)
        .put("com.galdenix.residential.presentation.feedback.UserRatingViewModel", (Provider) userRatingViewModelProvider)
        .put("logging3.ActionSheetViewModel", (Provider) actionSheetViewModelProvider)
        .put("com.galdenix.residential.presentation.membership.MembershipPurchaseInfoSheetViewModel", (Provider) membershipPurchaseInfoSheetViewModelProvider)
        .put("com.galdenix.residential.presentation.membership.initialsubscription.SubscriptionDetailsErrorViewModel", (Provider) subscriptionDetailsErrorViewModelProvider)
        .build());
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return ImmutableMap.of();
  }

  /**
   * Sign-out clears the session, the stored preferences, the notification user and the customer;
   * the security app's repository is cleaned up first.
   */
  public static SignOutUseCaseImpl signOutUseCase(ResidentialComponent app) {
    return new SignOutUseCaseImpl(
        ImmutableList.of(app.miroNexRepositoryProvider.get()),
        app.appSessionRepositoryProvider.get(),
        app.prefsStoreProvider.get(),
        app.cloudNotificationConfiguratorProvider.get(),
        app.customerRepositoryProvider.get(),
        app.analyticsReporterProvider.get(),
        () -> app.applicationVersionProvider.get().getVersion(),
        app.coroutineDispatchersProvider.get());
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
        case 8:
          return (T) new PasswordEntryAuthenticationViewModel(
              new LoginWithEmailAndPasswordUseCaseImpl(app.loginAuthenticationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 9:
          return (T) new ResetPasswordViewModel(
              new ResetPasswordUseCaseImpl(app.authenticationSupportRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new AuthenticationExceptionMapper(new DomainExceptionToPresentationExceptionMapper()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 10:
          return (T) new TermsAndPrivacyPolicyViewModel(
              new GetTermsAndPrivacyPolicyUrlsUseCaseImpl(app.termsAndPrivacyPolicyRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new AcceptTermsAndPrivacyPolicyUseCaseImpl(app.termsAndPrivacyPolicyRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              signOutUseCase(app),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 12:
          return (T) new NetworkControlViewModel(
              new GetNetworkControlHomeSectionInformationUseCaseImpl(app.networkControlSectionInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.traceLoggerProvider.get(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 13:
          return (T) new SenseHomeViewModel(
              new GetSenseHomeSectionInformationUseCaseImpl(app.senseSectionInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get());
        case 14:
          return (T) new PersonalizeHomeViewModel(
              new GetHomeLayoutUserPreferenceUseCaseImpl(app.homeDashboardRepositoryProvider.get(), app.locationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new SaveHomeLayoutUserPreferenceUseCaseImpl(app.homeDashboardRepositoryProvider.get(), app.locationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new SecurityItemMapper(),
              new SecurityItemDomainMapper(),
              new DomainExceptionToPresentationExceptionMapper(),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get());
        case 16:
          return (T) new UserRatingViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 18:
          return (T) new ActionSheetViewModel();
        case 19:
          return (T) new com.galdenix.residential.presentation.membership.MembershipPurchaseInfoSheetViewModel(
              new GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 20:
          return (T) new com.galdenix.residential.presentation.membership.initialsubscription.SubscriptionDetailsErrorViewModel(
              new GetSupportInformationUseCaseImpl(app.supportInformationRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        default:
          throw new AssertionError(id);
      }
    }
  }
}
