/*
 * Acts as a factory function: each invocation builds a new ProfileWithTypeMapper around the
 * dependency module's error mapper.
 */
package com.galdenix.authentication.datasource.di

import app.authentication.ProfileWithTypeMapper

internal class NotificationOptionsDataToApiModelMapperLambda constructor(
    private val module: AuthenticationDataSourceDependencyModule,
) : () -> ProfileWithTypeMapper {
    override fun invoke(): ProfileWithTypeMapper = ProfileWithTypeMapper(
        errorMapper = module.errorMapper
    )
}
