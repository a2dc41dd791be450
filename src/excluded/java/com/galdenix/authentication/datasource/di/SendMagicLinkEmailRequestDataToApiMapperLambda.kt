/*
 * Acts as a factory function: each call constructs a new NotificationOptionsMapper around the
 * value unwrapped from the module's notificationOptionsDataToApiModelMapper holder.
 */
package com.galdenix.authentication.datasource.di

import app.authentication.NotificationOptionsMapper

internal class SendMagicLinkEmailRequestDataToApiMapperLambda constructor(
    private val module: AuthenticationDataSourceDependencyModule,
) : () -> NotificationOptionsMapper {
    override fun invoke(): NotificationOptionsMapper = NotificationOptionsMapper(
        notificationOptionsDataToApiModelMapper = module.notificationOptionsDataToApiModelMapper.value
    )
}
