package app.di8;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.torrenix.DomainExceptionToPresentationExceptionMapper;

import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCaseImpl;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import javax.inject.Provider;

import auth.exception.AuthenticationExceptionMapper;
import com.galdenix.authentication.domain.usecase.ResetPasswordUseCaseImpl;
import com.galdenix.authentication.presentation.resetpassword.ResetPasswordViewModel;
import com.galdenix.residential.presentation.feedback.UserRatingViewModel;
import com.google.common.collect.ImmutableList;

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

  public Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

  public Provider<UserRatingViewModel> userRatingViewModelProvider;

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
    this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 9);
    this.userRatingViewModelProvider = new SwitchingProvider<>(singletonComponent, activityRetainedComponent, self, 16);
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
        .put("com.galdenix.authentication.presentation.resetpassword.ResetPasswordViewModel", (Provider) resetPasswordViewModelProvider)
        .put("com.galdenix.residential.presentation.feedback.UserRatingViewModel", (Provider) userRatingViewModelProvider)
        .put("com.galdenix.residential.presentation.membership.MembershipPurchaseInfoSheetViewModel", (Provider) membershipPurchaseInfoSheetViewModelProvider)
        .put("com.galdenix.residential.presentation.membership.initialsubscription.SubscriptionDetailsErrorViewModel", (Provider) subscriptionDetailsErrorViewModelProvider)
        .build());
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
        case 9:
          return (T) new ResetPasswordViewModel(
              new ResetPasswordUseCaseImpl(app.authenticationSupportRepositoryProvider.get(), app.coroutineDispatchersProvider.get()),
              new AuthenticationExceptionMapper(new DomainExceptionToPresentationExceptionMapper()),
              app.useCaseExecutorProvider.get(),
              app.legacyLoggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
        case 16:
          return (T) new UserRatingViewModel(
              app.useCaseExecutorProvider.get(),
              app.loggerProvider.get(),
              new DomainExceptionToPresentationExceptionMapper());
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
