/*
 * Maps a boolean through one of several sealed filter variants; four singletons return their input
 * unchanged, and only ServiceAvailable can turn true into false, based on its isActive flag.
 */
package app.domain

sealed class ActivationFilter {
    abstract fun filter(value: Boolean): Boolean

    object NoOpFilter : ActivationFilter() {
        override fun filter(value: Boolean): Boolean = value
    }

    object IdentityFilter : ActivationFilter() {
        override fun filter(value: Boolean): Boolean = value
    }

    object AlwaysAllowFilter : ActivationFilter() {
        override fun filter(value: Boolean): Boolean = value
    }

    // Passes the value through only while the service is not active.
    data class ServiceAvailable(
        val linkState: LteLinkState,
        val isEnabled: Boolean,
        val isActive: Boolean
    ) : ActivationFilter() {
        /**
         * Only isActive is read here, so linkState and isEnabled never affect the result; for
         * example, filter(true) with isActive = true gives false.
         */
        override fun filter(value: Boolean): Boolean = value && !isActive
    }

    object UnrestrictedFilter : ActivationFilter() {
        override fun filter(value: Boolean): Boolean = value
    }
}
