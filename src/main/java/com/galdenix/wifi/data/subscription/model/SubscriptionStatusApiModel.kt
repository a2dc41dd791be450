/*
 * Subscription statuses as they appear in serialized API data. Each constant is mapped by
 * `@SerialName` to a camelCase wire string, so renaming a constant leaves its JSON form unchanged.
 */
package com.galdenix.wifi.data.subscription.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionStatusApiModel {
    @SerialName("membership")
    MEMBERSHIP,

    @SerialName("mustPurchase")
    MUST_PURCHASE,

    @SerialName("grandfathered")
    GRANDFATHERED,

    @SerialName("lifetime")
    LIFETIME,

    @SerialName("basic")
    BASIC,

    @SerialName("monthly")
    MONTHLY
}
