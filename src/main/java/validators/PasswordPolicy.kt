package validators

/** The rule a password must meet; the default accepts any password that is not blank. */
open class PasswordPolicy {
    open fun isSatisfiedBy(password: String): Boolean = password.isNotBlank()
}
