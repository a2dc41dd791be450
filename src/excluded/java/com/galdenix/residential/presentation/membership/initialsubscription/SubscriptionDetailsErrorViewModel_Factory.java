/*
 * Builds SubscriptionDetailsErrorViewModel instances from four dependencies, each read from its
 * own Provider only when get() runs. The constructor and create merely store the providers. Each
 * get() asks all four once and passes the values through newInstance to a fresh view model.
 */
package com.galdenix.residential.presentation.membership.initialsubscription;

import app.torrenix.DomainExceptionToPresentationExceptionMapper;
import tracing.Logger;
import com.galdenix.common.domain.base.usecase.UseCaseExecutor;
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class SubscriptionDetailsErrorViewModel_Factory implements Provider<SubscriptionDetailsErrorViewModel> {
  private final Provider<GetSupportInformationUseCase> getSupportInformationUseCaseProvider;

  /**
   * Holds a function from a CoroutineScope to a UseCaseExecutor; the function is passed on
   * unchanged, so no scope is involved here.
   */
  private final Provider<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DomainExceptionToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider;

  /**
   * Keeps the providers unchecked; a null one surfaces as NullPointerException at the first get().
   */
  public SubscriptionDetailsErrorViewModel_Factory(
      Provider<GetSupportInformationUseCase> getSupportInformationUseCaseProvider,
      Provider<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,
      Provider<Logger> loggerProvider,
      Provider<DomainExceptionToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
    this.getSupportInformationUseCaseProvider = getSupportInformationUseCaseProvider;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    this.loggerProvider = loggerProvider;
    this.generalDomainToPresentationExceptionMapperProvider = generalDomainToPresentationExceptionMapperProvider;
  }

  /**
   * Resolves the providers left to right, so one that throws stops the rest from being asked, and
   * no view model is returned.
   */
  @Override
  public SubscriptionDetailsErrorViewModel get() {
    return newInstance(getSupportInformationUseCaseProvider.get(), useCaseExecutorProvider.get(), loggerProvider.get(), generalDomainToPresentationExceptionMapperProvider.get());
  }

  /**
   * Wraps the same four providers in a new factory each time it is called, with no caching.
   */
  public static SubscriptionDetailsErrorViewModel_Factory create(
      Provider<GetSupportInformationUseCase> getSupportInformationUseCaseProvider,
      Provider<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,
      Provider<Logger> loggerProvider,
      Provider<DomainExceptionToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
    return new SubscriptionDetailsErrorViewModel_Factory(getSupportInformationUseCaseProvider, useCaseExecutorProvider, loggerProvider, generalDomainToPresentationExceptionMapperProvider);
  }

  /**
   * Creates the view model from resolved objects without any provider, for callers that already
   * hold them.
   */
  public static SubscriptionDetailsErrorViewModel newInstance(
      GetSupportInformationUseCase getSupportInformationUseCase,
      Function1<CoroutineScope, UseCaseExecutor> useCaseExecutor, Logger logger,
      DomainExceptionToPresentationExceptionMapper generalDomainToPresentationExceptionMapper) {
    return new SubscriptionDetailsErrorViewModel(getSupportInformationUseCase, useCaseExecutor, logger, generalDomainToPresentationExceptionMapper);
  }
}
