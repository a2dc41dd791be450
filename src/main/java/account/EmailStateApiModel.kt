package account

import kotlinx.serialization.Serializable

/** Answer of api/Customers/exists: whether an account holds the e-mail. */
@Serializable
data class EmailStateApiModel(val exists: Boolean)
