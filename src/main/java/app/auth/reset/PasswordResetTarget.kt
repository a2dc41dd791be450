package app.auth.reset

sealed class PasswordResetTarget {
    class Web : PasswordResetTarget() {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is Web
        }

        // Always throws; hashing is not supported for this target
        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "Web(passwordResetUrl=null)"
    }

    object NoResetTarget : PasswordResetTarget()
}
