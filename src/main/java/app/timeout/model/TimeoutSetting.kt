package app.timeout.model

import app.device.identity.Identity

/**
 * Only Template has a null owner; the custom and indefinite timeouts always carry one.
 */
sealed class TimeoutSetting(
    open val deviceOwner: Identity.PersonIdentity?,
) {

    data class CustomTimeout(
        override val deviceOwner: Identity.PersonIdentity,
        val durationInSeconds: Int,
    ) : TimeoutSetting(
        deviceOwner
    )

    data class Indefinite(
        override val deviceOwner: Identity.PersonIdentity,
    ) : TimeoutSetting(
        deviceOwner
    )

    // Has neither a template id nor an owner.
    class Template protected constructor() : TimeoutSetting(
        deviceOwner = null
    ) {
        /**
         * All Template instances are equal to each other.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Template

        /**
         * All Template instances share one hash code, consistent with equals.
         */
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "Template(templateId=null, deviceOwner=null)"
    }
}
