package validators

/** A password that mixes letters and digits. */
class PasswordCharacterPolicy : PasswordPolicy() {
    override fun isSatisfiedBy(password: String): Boolean =
        password.any { it.isLetter() } && password.any { it.isDigit() }
}
