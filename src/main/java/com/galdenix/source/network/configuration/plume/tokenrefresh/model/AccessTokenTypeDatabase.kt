/*
 * Two serializable token kinds; kotlinx serialization writes each by its constant name.
 */
package com.galdenix.source.network.configuration.plume.tokenrefresh.model

import kotlinx.serialization.Serializable

@Serializable
enum class AccessTokenTypeDatabase {
    OWNER, CO_MANAGER
}
