/*
 * Serializable enum naming the two access token types, OWNER and CO_MANAGER.
 */
package com.galdenix.wifi.data.token

import kotlinx.serialization.Serializable

@Serializable
enum class AccessTokenTypeDatabase {
    OWNER, CO_MANAGER
}
