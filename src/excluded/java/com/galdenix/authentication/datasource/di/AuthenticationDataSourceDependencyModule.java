/*
 * Builds and holds the objects an authentication data layer draws on. A logger holder and the
 * plain mappers are created eagerly in the constructor. Services, sources and two mappers are
 * wrapped in Kotlin Lazy values whose initializers run only when the value is first read. The
 * three service initializers get the API dependency provider. The
 * notificationOptionsDataToApiModelMapper, sendMagicLinkEmailRequestDataToApiMapper and
 * authenticationTypeSource initializers get this module itself. The authenticationSource
 * initializer gets this module plus the data provider module, cloud environment id provider and
 * logger.
 */
package com.galdenix.authentication.datasource.di;

import cloud.CloudEnvironmentIdProvider;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;

import logging.LoggerHolder;

import app.authentication.AuthDetailsMapper;
import app.authentication.AuthenticationResultMapper;
import app.authentication.LegacyLoginTypeMapper;
import app.authentication.LoginTypesMapper;
import app.authentication.ProfileTypeToApiMapper;
import app.authentication.SessionMapper;

import app.tracing.Logger2;

public final class AuthenticationDataSourceDependencyModule {
    public final Lazy authenticationSource$delegate;
    public final Lazy authenticationTypeSource$delegate;
    public final Lazy authenticationService$delegate;
    public final SessionMapper simpleMapper;
    public final AuthDetailsMapper requestMapper;
    public final LoggerHolder optionsMapper;
    public final LoginTypesMapper responseMapper;
    public final ProfileTypeToApiMapper errorMapper;
    public final Lazy notificationOptionsDataToApiModelMapper$delegate;
    public final Lazy sendMagicLinkEmailRequestDataToApiMapper$delegate;
    public final AuthenticationResultMapper resultMapper;
    public final Lazy loginOptionsService$delegate;
    public final Lazy globalCustomersService$delegate;

    /**
     * A failure in any eager constructor surfaces when the module is built, while the Lazy members
     * cost nothing until read. Several initializers capture this, so reading one before the
     * constructor returns would hand it a module whose later fields are still null.
     */
    public AuthenticationDataSourceDependencyModule(Provider apiDependencyProvider, Provider dataProviderModule, CloudEnvironmentIdProvider cloudEnvironmentIdProvider, Logger2 logger) {

        globalCustomersService$delegate = LazyKt.lazy(new AuthenticationDataSourceDependencyModule$globalCustomersService$2(apiDependencyProvider));
        authenticationService$delegate = LazyKt.lazy(new AuthenticationDataSourceDependencyModule$authenticationService$2(apiDependencyProvider));
        simpleMapper = new SessionMapper();
        requestMapper = new AuthDetailsMapper();
        // The same logger instance is later passed to the authenticationSource initializer, so
        // both share one logging target.
        optionsMapper = new LoggerHolder(logger);
        loginOptionsService$delegate = LazyKt.lazy(new AuthenticationDataSourceDependencyModule$loginOptionsService$2(apiDependencyProvider));
        responseMapper = new LoginTypesMapper(new LegacyLoginTypeMapper());
        errorMapper = new ProfileTypeToApiMapper();
        notificationOptionsDataToApiModelMapper$delegate = LazyKt.lazy(new AuthenticationDataSourceDependencyModule$notificationOptionsDataToApiModelMapper$2(this));
        sendMagicLinkEmailRequestDataToApiMapper$delegate = LazyKt.lazy(new AuthenticationDataSourceDependencyModule$sendMagicLinkEmailRequestDataToApiMapper$2(this));
        resultMapper = new AuthenticationResultMapper();
        authenticationSource$delegate = LazyKt.lazy(new AuthenticationDataSourceDependencyModule$authenticationSource$2(this, dataProviderModule, cloudEnvironmentIdProvider, logger));
        authenticationTypeSource$delegate = LazyKt.lazy(new AuthenticationDataSourceDependencyModule$authenticationTypeSource$2(this));
    }

}
