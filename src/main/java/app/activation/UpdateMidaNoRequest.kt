/*
 * Requests that enable priority for one person, device or category until an expiry time in
 * milliseconds.
 */
package app.activation

import category.Category

sealed interface UpdateMidaNoRequest {
    data class PersonPriorityEnabledRequest(
        val personId: String,
        val expireAtMilliseconds: Long,
    ) : UpdateMidaNoRequest

    data class DevicePriorityEnabledRequest(
        val deviceId: String,
        val expireAtMilliseconds: Long,
    ) : UpdateMidaNoRequest

    /**
     * Targets a Category value, unlike the others' string ids.
     */
    data class CategoryPriorityEnabledRequest(
        val categoryType: Category,
        val expireAtMilliseconds: Long,
    ) : UpdateMidaNoRequest
}
