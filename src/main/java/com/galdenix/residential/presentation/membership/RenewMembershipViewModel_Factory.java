/*
 * Builds RenewMembershipViewModel instances from six dependencies supplied as Providers. These
 * include a function that turns a CoroutineScope into a UseCaseExecutor, and a LegacyLogger passed
 * under the name errorLogger. Nothing is resolved at construction. Each get() asks every provider
 * once, in newInstance's parameter order, and hands the results to a new view model. Repeated
 * get() calls therefore yield separate view models, while whether their dependencies are shared
 * depends on what each provider returns.
 */
package com.galdenix.residential.presentation.membership;

import app.torrenix.DomainExceptionToPresentationExceptionMapper;
import app.logging.legacy.LegacyLogger;
import com.galdenix.common.domain.base.usecase.UseCaseExecutor;
import com.galdenix.residential.domain.subscription.usecase.GetSubscriptionLearnMoreUrlsUseCase;
import com.galdenix.residential.presentation.membership.mapper.SubscriptionLearnMoreUrlsDomainToPresentationMapper;
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class RenewMembershipViewModel_Factory implements Provider<RenewMembershipViewModel> {
  /**
   * Providers are held instead of values, so the use case is requested from its provider at each
   * get().
   */
  private final Provider<GetSubscriptionLearnMoreUrlsUseCase>
      getSubscriptionLearnMoreUrlsUseCaseProvider;

  private final Provider<GetSupportInformationUseCase> getSupportInformationUseCaseProvider;

  private final Provider<SubscriptionLearnMoreUrlsDomainToPresentationMapper>
      subscriptionLearnMoreUrlsDomainToPresentationMapperProvider;

  /**
   * The function is forwarded untouched; this factory supplies no CoroutineScope and builds no
   * executor.
   */
  private final Provider<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider;

  /**
   * The provider's type is LegacyLogger, and the view model receives its value as the errorLogger
   * argument.
   */
  private final Provider<LegacyLogger> errorLoggerProvider;

  private final Provider<DomainExceptionToPresentationExceptionMapper>
      generalDomainToPresentationExceptionMapperProvider;

  /**
   * Assigns the six providers as given; none is checked for null, so a missing provider fails with
   * NullPointerException only once get() runs.
   */
  public RenewMembershipViewModel_Factory(
      Provider<GetSubscriptionLearnMoreUrlsUseCase> getSubscriptionLearnMoreUrlsUseCaseProvider,
      Provider<GetSupportInformationUseCase> getSupportInformationUseCaseProvider,
      Provider<SubscriptionLearnMoreUrlsDomainToPresentationMapper>
          subscriptionLearnMoreUrlsDomainToPresentationMapperProvider,
      Provider<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,
      Provider<LegacyLogger> errorLoggerProvider,
      Provider<DomainExceptionToPresentationExceptionMapper>
          generalDomainToPresentationExceptionMapperProvider) {
    this.getSubscriptionLearnMoreUrlsUseCaseProvider = getSubscriptionLearnMoreUrlsUseCaseProvider;
    this.getSupportInformationUseCaseProvider = getSupportInformationUseCaseProvider;
    this.subscriptionLearnMoreUrlsDomainToPresentationMapperProvider =
        subscriptionLearnMoreUrlsDomainToPresentationMapperProvider;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.generalDomainToPresentationExceptionMapperProvider =
        generalDomainToPresentationExceptionMapperProvider;
  }

  /**
   * Java evaluates the arguments left to right, so a provider that throws ends the call before
   * later providers are asked, and no view model is created.
   */
  @Override
  public RenewMembershipViewModel get() {
    return newInstance(getSubscriptionLearnMoreUrlsUseCaseProvider.get(), getSupportInformationUseCaseProvider.get(), subscriptionLearnMoreUrlsDomainToPresentationMapperProvider.get(), useCaseExecutorProvider.get(), errorLoggerProvider.get(), generalDomainToPresentationExceptionMapperProvider.get());
  }

  /**
   * Static alternative to the constructor; every call returns a new factory over the same
   * providers, with no caching.
   */
  public static RenewMembershipViewModel_Factory create(
      Provider<GetSubscriptionLearnMoreUrlsUseCase> getSubscriptionLearnMoreUrlsUseCaseProvider,
      Provider<GetSupportInformationUseCase> getSupportInformationUseCaseProvider,
      Provider<SubscriptionLearnMoreUrlsDomainToPresentationMapper>
          subscriptionLearnMoreUrlsDomainToPresentationMapperProvider,
      Provider<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,
      Provider<LegacyLogger> errorLoggerProvider,
      Provider<DomainExceptionToPresentationExceptionMapper>
          generalDomainToPresentationExceptionMapperProvider) {
    return new RenewMembershipViewModel_Factory(getSubscriptionLearnMoreUrlsUseCaseProvider, getSupportInformationUseCaseProvider, subscriptionLearnMoreUrlsDomainToPresentationMapperProvider, useCaseExecutorProvider, errorLoggerProvider, generalDomainToPresentationExceptionMapperProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies, so callers that already hold them
   * need no providers.
   */
  public static RenewMembershipViewModel newInstance(
      GetSubscriptionLearnMoreUrlsUseCase getSubscriptionLearnMoreUrlsUseCase,
      GetSupportInformationUseCase getSupportInformationUseCase,
      SubscriptionLearnMoreUrlsDomainToPresentationMapper subscriptionLearnMoreUrlsDomainToPresentationMapper,
      Function1<CoroutineScope, UseCaseExecutor> useCaseExecutor, LegacyLogger errorLogger,
      DomainExceptionToPresentationExceptionMapper generalDomainToPresentationExceptionMapper) {
    return new RenewMembershipViewModel(getSubscriptionLearnMoreUrlsUseCase, getSupportInformationUseCase, subscriptionLearnMoreUrlsDomainToPresentationMapper, useCaseExecutor, errorLogger, generalDomainToPresentationExceptionMapper);
  }
}
