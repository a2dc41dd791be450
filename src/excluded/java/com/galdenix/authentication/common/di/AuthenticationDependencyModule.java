/*
 * Builds and holds the objects that authentication needs. The constructor stores the injected data
 * source, session store, logger, dispatcher and two scope providers, and builds the response,
 * exception and method mappers at once. Each repository and use case is wrapped in a Kotlin Lazy,
 * so it is built only on the first read of its value and then reused. Every lazy initializer
 * receives this module, and the five use-case initializers also receive the connectivity provider.
 */
package com.galdenix.authentication.common.di;

import datasource.AuthenticationSource;
import datasource.AuthenticationTypeDataSourceContract;

import dispatch.Observer;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.tracing.Logger2;

import app.data.mapper.AuthenticationDomainToApiMapper;
import mapper.CredentialExceptionsToDomainMapper;
import app.data.mapper.LegacyAuthenticationMethodToDomainMapper;
import mapper.LoginResponseToDomainMapper;
import app.data.mapper.LoginTypeToDomainMapper;
import mapper.MagicLinkResponseToDomainMapper;

import javax.inject.Provider;

import app.config.PartnerIdTracker;

import billing.CommonUtils;

public final class AuthenticationDependencyModule {

    public final AuthenticationSource dataSource;

    public final PartnerIdTracker sessionStore;

    public final Logger2 authApi;

    /**
     * Typed as Observer but set in the constructor to CommonUtils.instance, not to an injected
     * value.
     */
    public final Observer dispatcher;

    /**
     * Both scope providers are stored exactly as passed in; this class never calls get() on them.
     */
    public final Provider ioScope;

    public final Provider defaultScope;

    /**
     * Each Lazy field stays empty until its value is first read. The default Kotlin lazy then runs
     * its initializer once under a lock and returns that same object on later reads.
     */
    public final Lazy loginAuthenticationDataRepository;

    public final Lazy magicLinkAuthenticationRepository;

    public final LoginResponseToDomainMapper loginResponseMapper;

    public final MagicLinkResponseToDomainMapper magicLinkResponseMapper;

    public final CredentialExceptionsToDomainMapper credentialExceptionsMapper;

    public final Lazy loginWithEmailAndPasswordUseCase;

    public final LegacyAuthenticationMethodToDomainMapper legacyAuthenticationMethodMapper;

    public final AuthenticationDomainToApiMapper authenticationDomainToApiMapper;

    public final Lazy getAuthenticationTypeRepository;

    public final Lazy getAuthenticationTypeUseCase;

    public final Lazy loginWithGlobalAuthUseCase;

    public final Lazy getSignInWithMagicLinkUseCase;

    public final Lazy getVerifyMagicLinkTokenUseCase;

    /**
     * appConnectivityData and authenticationTypeDataSource are not kept as fields; they reach only
     * the lazy initializers that capture them.
     */
    public AuthenticationDependencyModule(Provider appConnectivityData, AuthenticationSource dataSource, AuthenticationTypeDataSourceContract authenticationTypeDataSource, PartnerIdTracker sessionStore, Logger2 authApi, Provider ioScope, Provider defaultScope) {
        CommonUtils dispatcher = CommonUtils.instance;
        this.dataSource = dataSource;
        this.sessionStore = sessionStore;
        this.authApi = authApi;
        this.dispatcher = dispatcher;
        this.ioScope = ioScope;
        this.defaultScope = defaultScope;
        // The initializers receive this before the constructor ends, so no Lazy value should be
        // read during construction, or fields assigned further down, such as the mappers, may
        // still be null.
        this.loginAuthenticationDataRepository = LazyKt.lazy(new AuthenticationDependencyModule$loginAuthenticationDataRepository$2(this));
        this.magicLinkAuthenticationRepository = LazyKt.lazy(new AuthenticationDependencyModule$magicLinkAuthenticationRepository$2(this));
        this.loginResponseMapper = new LoginResponseToDomainMapper();
        this.magicLinkResponseMapper = new MagicLinkResponseToDomainMapper();
        this.credentialExceptionsMapper = new CredentialExceptionsToDomainMapper();
        this.loginWithEmailAndPasswordUseCase = LazyKt.lazy(new AuthenticationDependencyModule$loginWithEmailAndPasswordUseCase$2(this, appConnectivityData));
        // This mapper wraps its own new LoginTypeToDomainMapper, which no other field shares.
        this.legacyAuthenticationMethodMapper = new LegacyAuthenticationMethodToDomainMapper(new LoginTypeToDomainMapper());
        this.authenticationDomainToApiMapper = new AuthenticationDomainToApiMapper();
        // The only initializer handed authenticationTypeDataSource.
        this.getAuthenticationTypeRepository = LazyKt.lazy(new AuthenticationDependencyModule$getAuthenticationTypeRepository$2(authenticationTypeDataSource, this));
        this.getAuthenticationTypeUseCase = LazyKt.lazy(new AuthenticationDependencyModule$getAuthenticationTypeUseCase$2(this, appConnectivityData));
        this.loginWithGlobalAuthUseCase = LazyKt.lazy(new AuthenticationDependencyModule$loginWithGlobalAuthUseCase$2(this, appConnectivityData));
        this.getSignInWithMagicLinkUseCase = LazyKt.lazy(new AuthenticationDependencyModule$getSignInWithMagicLinkUseCase$2(this, appConnectivityData));
        this.getVerifyMagicLinkTokenUseCase = LazyKt.lazy(new AuthenticationDependencyModule$getVerifyMagicLinkTokenUseCase$2(this, appConnectivityData));
    }
}
