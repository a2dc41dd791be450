/*
 * Assembles a new InitialMembershipPaymentDetailViewModel from seven dependencies held in a_2
 * fields. The constructor, reached directly or through create(), stores the seven a_2 objects
 * without touching them. get() then calls get() on each field in a fixed order and hands the seven
 * results to newInstance(), which forwards them unchanged to the view model constructor. The final
 * fields are set once and never reassigned, so get() may be called any number of times, and each
 * call yields a separate view model object.
 */
package com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo;

import com.galdenix.common.domain.base.usecase.UseCaseExecutor;
import com.galdenix.inappbilling.usecase.GetSubscriptionSkuDetailsUseCase;
import com.galdenix.residential.presentation.membership.mapper.SkuDetailsToMembershipInAppSubscriptionPriceMapper;
import com.galdenix.wifi.domain.subscription.usecase.GetSubscriptionRatePlanIdUseCase;
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase;

import app.tracing.Logger2;

import kotlinx.coroutines.CoroutineScope;

import app.torrenix.DomainExceptionToPresentationExceptionMapper;

import kotlin.jvm.functions.Function1;

import zj1.a_2;

/**
 * Builds InitialMembershipPaymentDetailViewModel from seven providers, resolving each one fresh on
 * every get() call.
 */
public final class InitialMembershipPaymentDetailViewModel_Factory implements a_2 {
    /**
     * The seven fields below each hold one a_2 dependency source, in the order the view model
     * constructor expects. They are read only inside get(), one get() call per field per view
     * model.
     */
    private final a_2<GetSupportInformationUseCase> getSupportInformationUseCaseProvider;
    private final a_2<GetSubscriptionRatePlanIdUseCase> getSubscriptionRatePlanIdUseCaseProvider;
    private final a_2<GetSubscriptionSkuDetailsUseCase> getSubscriptionSkuDetailsUseCaseProvider;
    private final a_2<SkuDetailsToMembershipInAppSubscriptionPriceMapper> skuDetailsToMembershipSubscriptionPriceMapperProvider;
    /**
     * The executor is supplied as a function from CoroutineScope to UseCaseExecutor, so the view model
     * receives the function itself rather than a ready executor.
     */
    private final a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider;
    private final a_2<Logger2> loggerProvider;
    private final a_2<DomainExceptionToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider;

    /**
     * Stores the references as given with no null checks. A null argument is accepted here and
     * only surfaces later as a NullPointerException when get() calls get() on that field, which
     * can make the failure appear far from where it was introduced.
     */
    public InitialMembershipPaymentDetailViewModel_Factory(a_2<GetSupportInformationUseCase> getSupportInformationUseCaseProvider,a_2<GetSubscriptionRatePlanIdUseCase> getSubscriptionRatePlanIdUseCaseProvider,a_2<GetSubscriptionSkuDetailsUseCase> getSubscriptionSkuDetailsUseCaseProvider,a_2<SkuDetailsToMembershipInAppSubscriptionPriceMapper> skuDetailsToMembershipSubscriptionPriceMapperProvider,a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,a_2<Logger2> loggerProvider,a_2<DomainExceptionToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
        this.getSupportInformationUseCaseProvider = getSupportInformationUseCaseProvider;
        this.getSubscriptionRatePlanIdUseCaseProvider = getSubscriptionRatePlanIdUseCaseProvider;
        this.getSubscriptionSkuDetailsUseCaseProvider = getSubscriptionSkuDetailsUseCaseProvider;
        this.skuDetailsToMembershipSubscriptionPriceMapperProvider = skuDetailsToMembershipSubscriptionPriceMapperProvider;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.loggerProvider = loggerProvider;
        this.generalDomainToPresentationExceptionMapperProvider = generalDomainToPresentationExceptionMapperProvider;
    }

    /**
     * Overrides get() from the raw a_2 type and narrows its return type to
     * InitialMembershipPaymentDetailViewModel. Because the method always ends in a new constructor
     * call through newInstance(), two calls never return the same view model object. Any exception
     * thrown by one of the field get() calls propagates out before the view model is built.
     */
    @Override
    public InitialMembershipPaymentDetailViewModel get() {
        // Argument order must match the newInstance parameter list exactly; several parameters
        // share no common type, but swapping two of the same type would compile silently.
        return newInstance(getSupportInformationUseCaseProvider.get(), getSubscriptionRatePlanIdUseCaseProvider.get(), getSubscriptionSkuDetailsUseCaseProvider.get(), skuDetailsToMembershipSubscriptionPriceMapperProvider.get(), useCaseExecutorProvider.get(), loggerProvider.get(), generalDomainToPresentationExceptionMapperProvider.get());
    }

    /**
     * Static entry point used by generated wiring; it only stores the providers and resolves
     * nothing until get() is called.
     */
    public static InitialMembershipPaymentDetailViewModel_Factory create(a_2<GetSupportInformationUseCase> getSupportInformationUseCaseProvider,a_2<GetSubscriptionRatePlanIdUseCase> getSubscriptionRatePlanIdUseCaseProvider,a_2<GetSubscriptionSkuDetailsUseCase> getSubscriptionSkuDetailsUseCaseProvider,a_2<SkuDetailsToMembershipInAppSubscriptionPriceMapper> skuDetailsToMembershipSubscriptionPriceMapperProvider,a_2<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider,a_2<Logger2> loggerProvider,a_2<DomainExceptionToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
        // Delegates straight to the constructor with the parameters in the same order. Neither
        // method does any validation, so create() behaves exactly like calling new directly.
        return new InitialMembershipPaymentDetailViewModel_Factory(getSupportInformationUseCaseProvider, getSubscriptionRatePlanIdUseCaseProvider, getSubscriptionSkuDetailsUseCaseProvider, skuDetailsToMembershipSubscriptionPriceMapperProvider, useCaseExecutorProvider, loggerProvider, generalDomainToPresentationExceptionMapperProvider);
    }

    /**
     * Bypasses the providers so callers holding concrete dependencies can construct the view model
     * directly with the same argument order as get().
     */
    public static InitialMembershipPaymentDetailViewModel newInstance(GetSupportInformationUseCase getSupportInformationUseCase,GetSubscriptionRatePlanIdUseCase getSubscriptionRatePlanIdUseCase,GetSubscriptionSkuDetailsUseCase getSubscriptionSkuDetailsUseCase,SkuDetailsToMembershipInAppSubscriptionPriceMapper skuDetailsToMembershipSubscriptionPriceMapper,Function1<CoroutineScope, UseCaseExecutor> useCaseExecutor,Logger2 logger,DomainExceptionToPresentationExceptionMapper generalDomainToPresentationExceptionMapper) {
        // Passes the seven arguments through in their given order with no checks or copies. The
        // useCaseExecutor argument is the CoroutineScope-to-UseCaseExecutor function itself, so no
        // executor is created at this point.
        return new InitialMembershipPaymentDetailViewModel(getSupportInformationUseCase, getSubscriptionRatePlanIdUseCase, getSubscriptionSkuDetailsUseCase, skuDetailsToMembershipSubscriptionPriceMapper, useCaseExecutor, logger, generalDomainToPresentationExceptionMapper);
    }
}
