package app.motion.streaming

/**
 * Each subtype overrides expireAtMilliseconds and passes the same value to the base constructor,
 * so reading it through the base type gives the subtype's value. Because the hierarchy is sealed,
 * a when over requests is exhaustive without an else branch.
 */
sealed class UpdateCurrentPriorityRequest(
    open val expireAtMilliseconds: Long,
) {
    /**
     * Update current priority for a network priority category.
     *
     * @property categoryType The traffic monitoring category to prioritize.
     * @property expireAtMilliseconds Time in milliseconds defining when the priority expires.
     */
    data class CategoryPriorityEnabledRequest(
        val categoryType: IxriNorDataEntity,
        override val expireAtMilliseconds: Long,
    ) : UpdateCurrentPriorityRequest(expireAtMilliseconds)

    /**
     * Update current priority for a specific person.
     *
     * @property personId Identifier of the person to prioritize.
     * @property expireAtMilliseconds Time in milliseconds defining when the priority expires.
     */
    data class PersonPriorityEnabledRequest(
        val personId: String,
        override val expireAtMilliseconds: Long,
    ) : UpdateCurrentPriorityRequest(expireAtMilliseconds)

    /**
     * Update current priority for a specific device.
     *
     * @property deviceId Identifier of the device to prioritize.
     * @property expireAtMilliseconds Time in milliseconds defining when the priority expires.
     */
    data class DevicePriorityEnabledRequest(
        val deviceId: String,
        override val expireAtMilliseconds: Long,
    ) : UpdateCurrentPriorityRequest(expireAtMilliseconds)
}
