/*
 * Builds MembershipRenewalViewModel instances for a provider-based injection graph. The
 * constructor, or the static create() that wraps it, stores twelve providers in final fields that
 * are never reassigned, so the factory keeps no mutable state between calls. Each get() pulls one
 * value from every provider and hands them to newInstance(), which forwards them unchanged to the
 * ViewModel constructor. Seven of the twelve are use cases and two are mappers. The other three
 * are a function that makes a UseCaseExecutor from a CoroutineScope, a logger and a
 * domain-to-presentation exception mapper.
 */
package com.galdenix.residential.presentation.membership;

import com.galdenix.common.domain.base.usecase.UseCaseExecutor;
import com.galdenix.inappbilling.usecase.AcknowledgePurchaseUseCase;
import com.galdenix.inappbilling.usecase.GetInAppPurchaseStatusUseCase;
import com.galdenix.inappbilling.usecase.GetSubscriptionSkuDetailsUseCase;
import com.galdenix.inappbilling.usecase.ProgressRenewalFlowUseCase;
import com.galdenix.residential.presentation.membership.mapper.MembershipStatusDomainToPresentationMapper;
import com.galdenix.residential.presentation.membership.mapper.SkuDetailsToMembershipInAppSubscriptionPriceMapper;
import com.galdenix.wifi.domain.subscription.usecase.GetMembershipRenewalStateUseCase;
import com.galdenix.wifi.domain.subscription.usecase.GetMembershipStatusUseCase;
import com.galdenix.wifi.domain.subscription.usecase.GetSubscriptionRatePlanIdUseCase;

import app.torrenix.DomainExceptionToPresentationExceptionMapper;
import app.logging.legacy.LegacyLogger;

import inject.InstanceProvider;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds a MembershipRenewalViewModel from twelve providers; each get() resolves all of them again
 * and returns a new ViewModel.
 */
public final class MembershipRenewalViewModel_Factory implements InstanceProvider {
    /**
     * Its value goes ninth into the ViewModel constructor. Like every field here, it is read only
     * inside get().
     */
    private final InstanceProvider<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider;
    /**
     * Its value goes eleventh, between the executor function and the exception mapper.
     */
    private final InstanceProvider<LegacyLogger> errorLoggerProvider;
    /**
     * Its value goes twelfth, as the last constructor argument.
     */
    private final InstanceProvider<DomainExceptionToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider;
    /**
     * Its value goes fifth, after the SKU details use case.
     */
    private final InstanceProvider<GetInAppPurchaseStatusUseCase> getInAppPurchaseStatusUseCaseProvider;
    /**
     * This field's name says state while its type is GetMembershipRenewalStateUseCase; go by the
     * type.
     */
    private final InstanceProvider<GetMembershipRenewalStateUseCase> getMembershipStateUseCaseProvider;
    /**
     * Its value goes first into the ViewModel constructor.
     */
    private final InstanceProvider<GetMembershipStatusUseCase> getMembershipStatusUseCaseProvider;
    /**
     * Its value goes third, after the renewal state use case held in the field above.
     */
    private final InstanceProvider<GetSubscriptionRatePlanIdUseCase> getSubscriptionRatePlanIdUseCaseProvider;
    /**
     * Its value goes fourth.
     */
    private final InstanceProvider<GetSubscriptionSkuDetailsUseCase> getSubscriptionSkuDetailsUseCaseProvider;
    /**
     * Its value goes sixth.
     */
    private final InstanceProvider<ProgressRenewalFlowUseCase> progressRenewalFlowUseCaseProvider;
    /**
     * Its value goes seventh. It is the first of the two mappers in argument order.
     */
    private final InstanceProvider<SkuDetailsToMembershipInAppSubscriptionPriceMapper> skuDetailsToMembershipInAppSubscriptionPriceMapperProvider;
    /**
     * Its value goes eighth, directly before the acknowledge use case.
     */
    private final InstanceProvider<MembershipStatusDomainToPresentationMapper> membershipStatusDomainToPresentationMapperProvider;
    /**
     * Its value goes tenth. The provider yields a Function1 rather than an executor, so no
     * UseCaseExecutor exists until the ViewModel invokes the function with a CoroutineScope; this
     * factory never invokes it.
     */
    private final InstanceProvider<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider;

    /**
     * Parameter order here, in create(), in get() and in newInstance() must stay aligned; several
     * parameters share types that differ only in generics, so a swap would still compile wrongly
     * only where the types match.
     */
    public MembershipRenewalViewModel_Factory(InstanceProvider<GetMembershipStatusUseCase> getMembershipStatusUseCaseProvider, InstanceProvider<GetMembershipRenewalStateUseCase> getMembershipStateUseCaseProvider, InstanceProvider<GetSubscriptionRatePlanIdUseCase> getSubscriptionRatePlanIdUseCaseProvider, InstanceProvider<GetSubscriptionSkuDetailsUseCase> getSubscriptionSkuDetailsUseCaseProvider, InstanceProvider<GetInAppPurchaseStatusUseCase> getInAppPurchaseStatusUseCaseProvider, InstanceProvider<ProgressRenewalFlowUseCase> progressRenewalFlowUseCaseProvider, InstanceProvider<SkuDetailsToMembershipInAppSubscriptionPriceMapper> skuDetailsToMembershipInAppSubscriptionPriceMapperProvider, InstanceProvider<MembershipStatusDomainToPresentationMapper> membershipStatusDomainToPresentationMapperProvider, InstanceProvider<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider, InstanceProvider<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider, InstanceProvider<LegacyLogger> errorLoggerProvider, InstanceProvider<DomainExceptionToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
        // Each provider is stored exactly as given, with no null check. A null provider is
        // therefore accepted here and only fails, with a NullPointerException, when get() calls
        // get() on it.
        this.getMembershipStatusUseCaseProvider = getMembershipStatusUseCaseProvider;
        this.getMembershipStateUseCaseProvider = getMembershipStateUseCaseProvider;
        this.getSubscriptionRatePlanIdUseCaseProvider = getSubscriptionRatePlanIdUseCaseProvider;
        this.getSubscriptionSkuDetailsUseCaseProvider = getSubscriptionSkuDetailsUseCaseProvider;
        this.getInAppPurchaseStatusUseCaseProvider = getInAppPurchaseStatusUseCaseProvider;
        this.progressRenewalFlowUseCaseProvider = progressRenewalFlowUseCaseProvider;
        this.skuDetailsToMembershipInAppSubscriptionPriceMapperProvider = skuDetailsToMembershipInAppSubscriptionPriceMapperProvider;
        this.membershipStatusDomainToPresentationMapperProvider = membershipStatusDomainToPresentationMapperProvider;
        this.acknowledgePurchaseUseCaseProvider = acknowledgePurchaseUseCaseProvider;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.errorLoggerProvider = errorLoggerProvider;
        this.generalDomainToPresentationExceptionMapperProvider = generalDomainToPresentationExceptionMapperProvider;
    }

    /**
     * Java evaluates the twelve provider calls left to right. If a provider throws, for example
     * the fifth, the first four values have already been resolved, the last seven are never
     * requested, and no ViewModel is built.
     */
    @Override
    public MembershipRenewalViewModel get() {
        // Arguments are passed in constructor order; reordering any one breaks the ViewModel's
        // constructor call or, for matching types, silently swaps dependencies.
        return newInstance(this.getMembershipStatusUseCaseProvider.get(), this.getMembershipStateUseCaseProvider.get(), this.getSubscriptionRatePlanIdUseCaseProvider.get(), this.getSubscriptionSkuDetailsUseCaseProvider.get(), this.getInAppPurchaseStatusUseCaseProvider.get(), this.progressRenewalFlowUseCaseProvider.get(), this.skuDetailsToMembershipInAppSubscriptionPriceMapperProvider.get(), this.membershipStatusDomainToPresentationMapperProvider.get(), this.acknowledgePurchaseUseCaseProvider.get(), this.useCaseExecutorProvider.get(), this.errorLoggerProvider.get(), this.generalDomainToPresentationExceptionMapperProvider.get());
    }

    /**
     * Static entry point for generated graph code; it does the same as the constructor.
     */
    public static MembershipRenewalViewModel_Factory create(InstanceProvider<GetMembershipStatusUseCase> getMembershipStatusUseCaseProvider, InstanceProvider<GetMembershipRenewalStateUseCase> getMembershipStateUseCaseProvider, InstanceProvider<GetSubscriptionRatePlanIdUseCase> getSubscriptionRatePlanIdUseCaseProvider, InstanceProvider<GetSubscriptionSkuDetailsUseCase> getSubscriptionSkuDetailsUseCaseProvider, InstanceProvider<GetInAppPurchaseStatusUseCase> getInAppPurchaseStatusUseCaseProvider, InstanceProvider<ProgressRenewalFlowUseCase> progressRenewalFlowUseCaseProvider, InstanceProvider<SkuDetailsToMembershipInAppSubscriptionPriceMapper> skuDetailsToMembershipInAppSubscriptionPriceMapperProvider, InstanceProvider<MembershipStatusDomainToPresentationMapper> membershipStatusDomainToPresentationMapperProvider, InstanceProvider<AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider, InstanceProvider<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider, InstanceProvider<LegacyLogger> errorLoggerProvider, InstanceProvider<DomainExceptionToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
        // Each call returns a new factory holding the same twelve provider references. Callers
        // that want one shared factory must keep the returned object themselves.
        return new MembershipRenewalViewModel_Factory(getMembershipStatusUseCaseProvider, getMembershipStateUseCaseProvider, getSubscriptionRatePlanIdUseCaseProvider, getSubscriptionSkuDetailsUseCaseProvider, getInAppPurchaseStatusUseCaseProvider, progressRenewalFlowUseCaseProvider, skuDetailsToMembershipInAppSubscriptionPriceMapperProvider, membershipStatusDomainToPresentationMapperProvider, acknowledgePurchaseUseCaseProvider, useCaseExecutorProvider, errorLoggerProvider, generalDomainToPresentationExceptionMapperProvider);
    }

    /**
     * Builds the ViewModel from ready instances directly, bypassing the providers.
     */
    public static MembershipRenewalViewModel newInstance(GetMembershipStatusUseCase getMembershipStatusUseCase, GetMembershipRenewalStateUseCase getMembershipRenewalStateUseCase, GetSubscriptionRatePlanIdUseCase getSubscriptionRatePlanIdUseCase, GetSubscriptionSkuDetailsUseCase getSubscriptionSkuDetailsUseCase, GetInAppPurchaseStatusUseCase getInAppPurchaseStatusUseCase, ProgressRenewalFlowUseCase progressRenewalFlowUseCase, SkuDetailsToMembershipInAppSubscriptionPriceMapper skuDetailsToMembershipInAppSubscriptionPriceMapper, MembershipStatusDomainToPresentationMapper membershipStatusDomainToPresentationMapper, AcknowledgePurchaseUseCase acknowledgePurchaseUseCase, Function1<CoroutineScope, UseCaseExecutor> useCaseExecutor, LegacyLogger errorLogger, DomainExceptionToPresentationExceptionMapper generalDomainToPresentationExceptionMapper) {
        // Arguments pass through unchanged and in the same positions, so parameter n here is
        // argument n of the ViewModel constructor. For example, the executor function is tenth
        // here and tenth there. Unlike get(), this method touches no providers, so it can build a
        // ViewModel from hand-made instances.
        return new MembershipRenewalViewModel(getMembershipStatusUseCase, getMembershipRenewalStateUseCase, getSubscriptionRatePlanIdUseCase, getSubscriptionSkuDetailsUseCase, getInAppPurchaseStatusUseCase, progressRenewalFlowUseCase, skuDetailsToMembershipInAppSubscriptionPriceMapper, membershipStatusDomainToPresentationMapper, acknowledgePurchaseUseCase, useCaseExecutor, errorLogger, generalDomainToPresentationExceptionMapper);
    }
}
