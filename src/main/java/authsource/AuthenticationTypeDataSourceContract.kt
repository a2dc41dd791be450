package authsource

import authmodel.LoginTypes

/** The login options of an e-mail (implemented by AuthenticationTypeDataSource). */
interface AuthenticationTypeDataSourceContract {
    suspend fun fetchAuthenticationType(email: String): LoginTypes
}
