/*
 * Request body holding an email address and its notificationOptions value, serializable through
 * kotlinx.serialization.
 */
package com.galdenix.authentication.datasource.model

import kotlinx.serialization.Serializable

@Serializable
data class SendEmailRequestApiModel(
    val email: String,
    val notificationOptions: ConnectionMediumApiToDataMapper
)
