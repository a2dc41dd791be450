package app.auth.reset

sealed class PasswordResetTarget {
    class Web : PasswordResetTarget() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is Web
        }

        // All instances are equal, so they share one hash code
        override fun hashCode(): Int = Web::class.hashCode()

        override fun toString(): String = "Web(passwordResetUrl=null)"
    }

    object NoResetTarget : PasswordResetTarget()
}
