package auth.domain2

/**
 * The partner account type a user signs in, signs up or resets a password with.
 */
sealed class AccountType {
    object Residential : AccountType()
    object Business : AccountType()
    object Fibe : AccountType()
    object Wireless : AccountType()
    object Other : AccountType()
}
