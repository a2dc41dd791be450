/*
 * Lists the states a priority setting can be in: objects for states with no data, and data classes
 * naming what has priority and its expiry in milliseconds.
 */
package security.priority

import category.Category

sealed interface PriorityState {
    object Disabled : PriorityState
    object Paused : PriorityState
    object Pending : PriorityState
    object Expired : PriorityState
    object Unknown : PriorityState
    /**
     * Unlike the other enabled states, this one records when it became active rather than when it
     * expires.
     */
    data class ValneTorEnabled(val activeSinceInMilliseconds: Long) : PriorityState
    object Unavailable : PriorityState
    data class PersonPriorityEnabled(val personId: String, val personName: String, val personImageUrl: String, val expiresAtInMilliseconds: Long) : PriorityState
    data class DevicePriorityEnabled(val deviceId: String, val deviceIcon: String, val deviceName: String, val expiresAtInMilliseconds: Long) : PriorityState
    data class CategoryPriorityEnabled(val category: Category, val expiresAtInMilliseconds: Long) : PriorityState
}
