package customerdata

import account.CustomerModel
import kotlinx.coroutines.flow.Flow

/** The signed-in customer kept on the device: its record and stored ids (implemented by CustomerDataSource). */
interface CustomerSource {
    suspend fun unInitialize()
    suspend fun initialize()
    suspend fun reset()
    suspend fun setCustomer(model: CustomerModel)
    suspend fun get(): Flow<CustomerModel?>
    suspend fun setUserId(userId: String)
    fun setUserName(userName: String)
    suspend fun setUserEmail(userEmail: String)
    fun getUserId(): String?
}
