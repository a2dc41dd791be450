/*
 * Models a card that lists devices. The card is either the at-home group or one person with that
 * person's prioritization and collapse state.
 */
package app.mode

sealed class MidaNoCardState(
    open val id: String,
    open val isPrioritized: Boolean,
    open val isPrioritizing: Boolean,
    open val isCollapsed: Boolean,
    open val devices: List<MidaNoDevice>
) {
    /**
     * AtHome passes a fixed id and false prioritization flags to the base, so only the collapse
     * state and the devices vary.
     */
    data class AtHome(
        override val isCollapsed: Boolean,
        override val devices: List<MidaNoDevice>
    ) : MidaNoCardState(
        id = "",
        isPrioritizing = false,
        isPrioritized = false,
        isCollapsed = isCollapsed,
        devices = devices
    )

    /**
     * Person supplies every base property from its own constructor and adds name, image and expiry
     * fields.
     */
    data class Person(
        override val id: String,
        val firstName: String,
        val lastName: String,
        val imageId: String,
        val imageUrl: String,
        val expireAt: Long,
        override val devices: List<MidaNoDevice>,
        override val isPrioritizing: Boolean,
        override val isPrioritized: Boolean,
        override val isCollapsed: Boolean
    ) : MidaNoCardState(
        id = id,
        isPrioritizing = isPrioritizing,
        isPrioritized = isPrioritized,
        isCollapsed = isCollapsed,
        devices = devices
    )
}
