package notification

/** Binds the cloud notification service to the signed-in customer (implemented by BrazeUserManager). */
interface CloudNotificationConfigurator {
    fun clear()
    fun changeUser(customerId: String)
}
