/*
 * Serializable model with one required domain string, so decoding fails when it is absent.
 */
package com.galdenix.authentication.datasource.model

import kotlinx.serialization.Serializable

@Serializable
internal data class GlobalAuthenticationOptionApiModel(
    val domain: String,
)
