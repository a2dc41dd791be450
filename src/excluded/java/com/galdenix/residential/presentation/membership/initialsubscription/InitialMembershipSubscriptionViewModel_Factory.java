/*
 * Builds InitialMembershipSubscriptionViewModel instances from eight dependencies, each supplied
 * through its own javax.inject Provider. The constructor and create only store the providers, and
 * nothing is fetched until get() is called. At that point every provider is asked once, and the
 * results go straight to newInstance, which calls the view model constructor. Each get() call
 * produces a new view model, and each dependency is whatever its provider returns at that moment.
 */
package com.galdenix.residential.presentation.membership.initialsubscription;

import app.torrenix.DomainExceptionToPresentationExceptionMapper;
import tracing.Logger;
import com.galdenix.common.domain.base.usecase.UseCaseExecutor;
import com.galdenix.inappbilling.usecase.AcknowledgePurchaseUseCase;
import com.galdenix.inappbilling.usecase.GetInAppPurchaseStatusUseCase;
import com.galdenix.inappbilling.usecase.ProgressRenewalFlowUseCase;
import com.galdenix.onboarding.domain.membershipsubscription.usecase.DeterminePostInitialSubscriptionStateUseCase;
import com.galdenix.residential.presentation.membership.initialsubscription.mapper.InitialMembershipSubscriptionDomainToPresentationMapper;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class InitialMembershipSubscriptionViewModel_Factory implements Provider<InitialMembershipSubscriptionViewModel> {
  /**
   * Providers are kept rather than their values so that each dependency is resolved lazily, at the
   * time get() runs.
   */
  private final Provider<GetInAppPurchaseStatusUseCase> getInAppPurchaseStatusUseCaseProvider;

  private final Provider<ProgressRenewalFlowUseCase> progressRenewalFlowUseCaseProvider;

  private final Provider<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider;

  private final Provider<DeterminePostInitialSubscriptionStateUseCase> postInitialSubscriptionStateUseCaseProvider;

  private final Provider<InitialMembershipSubscriptionDomainToPresentationMapper> initialMembershipSubscriptionDomainToPresentationMapperProvider;

  /**
   * Supplies a function from a CoroutineScope to a UseCaseExecutor, not an executor itself; the
   * function is handed on as is, so no scope is needed or created here.
   */
  private final Provider<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<DomainExceptionToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider;

  /**
   * Stores the eight providers without checking them; a null provider is only noticed when get()
   * dereferences it and throws NullPointerException.
   */
  public InitialMembershipSubscriptionViewModel_Factory(
      Provider<GetInAppPurchaseStatusUseCase> getInAppPurchaseStatusUseCaseProvider,
      Provider<ProgressRenewalFlowUseCase> progressRenewalFlowUseCaseProvider,
      Provider<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider,
      Provider<DeterminePostInitialSubscriptionStateUseCase> postInitialSubscriptionStateUseCaseProvider,
      Provider<InitialMembershipSubscriptionDomainToPresentationMapper> initialMembershipSubscriptionDomainToPresentationMapperProvider,
      Provider<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,
      Provider<Logger> loggerProvider,
      Provider<DomainExceptionToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
    this.getInAppPurchaseStatusUseCaseProvider = getInAppPurchaseStatusUseCaseProvider;
    this.progressRenewalFlowUseCaseProvider = progressRenewalFlowUseCaseProvider;
    this.acknowledgePurchaseUseCaseProvider = acknowledgePurchaseUseCaseProvider;
    this.postInitialSubscriptionStateUseCaseProvider = postInitialSubscriptionStateUseCaseProvider;
    this.initialMembershipSubscriptionDomainToPresentationMapperProvider = initialMembershipSubscriptionDomainToPresentationMapperProvider;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    this.loggerProvider = loggerProvider;
    this.generalDomainToPresentationExceptionMapperProvider = generalDomainToPresentationExceptionMapperProvider;
  }

  /**
   * Asks each provider for its value in the order of newInstance's parameters and returns a new
   * view model on every call. If a provider throws, the providers after it are not asked, no view
   * model is built and the exception propagates.
   */
  @Override
  public InitialMembershipSubscriptionViewModel get() {
    return newInstance(getInAppPurchaseStatusUseCaseProvider.get(), progressRenewalFlowUseCaseProvider.get(), acknowledgePurchaseUseCaseProvider.get(), postInitialSubscriptionStateUseCaseProvider.get(), initialMembershipSubscriptionDomainToPresentationMapperProvider.get(), useCaseExecutorProvider.get(), loggerProvider.get(), generalDomainToPresentationExceptionMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor that wraps the same eight providers in a new factory; it
   * adds no caching, so two calls give two independent factories.
   */
  public static InitialMembershipSubscriptionViewModel_Factory create(
      Provider<GetInAppPurchaseStatusUseCase> getInAppPurchaseStatusUseCaseProvider,
      Provider<ProgressRenewalFlowUseCase> progressRenewalFlowUseCaseProvider,
      Provider<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider,
      Provider<DeterminePostInitialSubscriptionStateUseCase> postInitialSubscriptionStateUseCaseProvider,
      Provider<InitialMembershipSubscriptionDomainToPresentationMapper> initialMembershipSubscriptionDomainToPresentationMapperProvider,
      Provider<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,
      Provider<Logger> loggerProvider,
      Provider<DomainExceptionToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
    return new InitialMembershipSubscriptionViewModel_Factory(getInAppPurchaseStatusUseCaseProvider, progressRenewalFlowUseCaseProvider, acknowledgePurchaseUseCaseProvider, postInitialSubscriptionStateUseCaseProvider, initialMembershipSubscriptionDomainToPresentationMapperProvider, useCaseExecutorProvider, loggerProvider, generalDomainToPresentationExceptionMapperProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, bypassing the
   * providers, so callers holding the objects can create one without wrapping them.
   */
  public static InitialMembershipSubscriptionViewModel newInstance(
      GetInAppPurchaseStatusUseCase getInAppPurchaseStatusUseCase,
      ProgressRenewalFlowUseCase progressRenewalFlowUseCase,
      AcknowledgePurchaseUseCase acknowledgePurchaseUseCase,
      DeterminePostInitialSubscriptionStateUseCase postInitialSubscriptionStateUseCase,
      InitialMembershipSubscriptionDomainToPresentationMapper initialMembershipSubscriptionDomainToPresentationMapper,
      Function1<CoroutineScope, UseCaseExecutor> useCaseExecutor, Logger logger,
      DomainExceptionToPresentationExceptionMapper generalDomainToPresentationExceptionMapper) {
    return new InitialMembershipSubscriptionViewModel(getInAppPurchaseStatusUseCase, progressRenewalFlowUseCase, acknowledgePurchaseUseCase, postInitialSubscriptionStateUseCase, initialMembershipSubscriptionDomainToPresentationMapper, useCaseExecutor, logger, generalDomainToPresentationExceptionMapper);
  }
}
