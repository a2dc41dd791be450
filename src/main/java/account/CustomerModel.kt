package account

/** The signed-in customer as the data layer keeps it (built from the cloud's customer record). */
data class CustomerModel(
    val id: String,
    val userId: String,
    val name: String,
    val email: String,
    val accountId: String,
    val partnerId: String,
    val isEmailVerified: Boolean,
    val isThirdPartyAccountLinked: Boolean
)
