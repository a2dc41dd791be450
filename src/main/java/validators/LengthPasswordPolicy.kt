package validators

/** A password of at least [minimumCharacters] characters (any length when -1). */
class LengthPasswordPolicy(private val minimumCharacters: Int) : PasswordPolicy() {
    override fun isSatisfiedBy(password: String): Boolean =
        super.isSatisfiedBy(password) && (minimumCharacters == -1 || password.length >= minimumCharacters)
}
