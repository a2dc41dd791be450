/*
 * Builds MembershipPurchaseInfoSheetViewModel instances from four injected providers. create wraps
 * the providers in a factory. Each get call asks every provider for a value and passes them to
 * newInstance, which calls the view model constructor directly. The factory keeps no view model of
 * its own, so each get yields a new one, and newInstance can also be called without any providers.
 */
package com.galdenix.residential.presentation.membership;

import com.galdenix.common.domain.base.usecase.UseCaseExecutor;
import com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase;

import app.torrenix.DomainExceptionToPresentationExceptionMapper;
import app.logging.legacy.LegacyLogger;

import inject.InstanceProvider;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class MembershipPurchaseInfoSheetViewModel_Factory implements InstanceProvider {
    private final InstanceProvider<LegacyLogger> errorLoggerProvider;
    private final InstanceProvider<DomainExceptionToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider;
    private final InstanceProvider<GetSupportInformationUseCase> getSupportInformationUseCaseProvider;
    private final InstanceProvider<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider;

    /**
     * Takes the providers in the order use case, executor function, logger, mapper, which differs
     * from the field declaration order. create and get use this same order, so reordering it means
     * changing them too.
     */
    public MembershipPurchaseInfoSheetViewModel_Factory(InstanceProvider<GetSupportInformationUseCase> getSupportInformationUseCaseProvider, InstanceProvider<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider, InstanceProvider<LegacyLogger> errorLoggerProvider, InstanceProvider<DomainExceptionToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
        this.getSupportInformationUseCaseProvider = getSupportInformationUseCaseProvider;
        this.useCaseExecutorProvider = useCaseExecutorProvider;
        this.errorLoggerProvider = errorLoggerProvider;
        this.generalDomainToPresentationExceptionMapperProvider = generalDomainToPresentationExceptionMapperProvider;
    }

    @Override
    public MembershipPurchaseInfoSheetViewModel get() {
        // Every provider is queried on each call, so whether dependencies are shared between view
        // models depends on the providers, not on this factory.
        return newInstance(this.getSupportInformationUseCaseProvider.get(), this.useCaseExecutorProvider.get(), this.errorLoggerProvider.get(), this.generalDomainToPresentationExceptionMapperProvider.get());
    }

    public static MembershipPurchaseInfoSheetViewModel_Factory create(InstanceProvider<GetSupportInformationUseCase> getSupportInformationUseCaseProvider, InstanceProvider<Function1<CoroutineScope, UseCaseExecutor>> useCaseExecutorProvider, InstanceProvider<LegacyLogger> errorLoggerProvider, InstanceProvider<DomainExceptionToPresentationExceptionMapper> generalDomainToPresentationExceptionMapperProvider) {
        return new MembershipPurchaseInfoSheetViewModel_Factory(getSupportInformationUseCaseProvider, useCaseExecutorProvider, errorLoggerProvider, generalDomainToPresentationExceptionMapperProvider);
    }

    /**
     * The executor argument is a function from a coroutine scope to a UseCaseExecutor and is
     * passed on unapplied, since no scope is supplied here.
     */
    public static MembershipPurchaseInfoSheetViewModel newInstance(GetSupportInformationUseCase getSupportInformationUseCase, Function1<CoroutineScope, UseCaseExecutor> useCaseExecutor, LegacyLogger errorLogger, DomainExceptionToPresentationExceptionMapper generalDomainToPresentationExceptionMapper) {
        return new MembershipPurchaseInfoSheetViewModel(getSupportInformationUseCase, useCaseExecutor, errorLogger, generalDomainToPresentationExceptionMapper);
    }
}
