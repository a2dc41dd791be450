/*
 * Forwards user changes to the Braze instance for the injected context. Clearing calls changeUser
 * with an empty string and also removes any custom Braze notification factory.
 */
package app.braze

import android.content.Context
import com.braze.Braze
import notification.CloudNotificationConfigurator
import javax.inject.Inject

class BrazeUserManager @Inject constructor(
    private val context: Context
) : CloudNotificationConfigurator {
    override fun clear() {
        changeUser("")
        Braze.customBrazeNotificationFactory = null
    }

    override fun changeUser(customerId: String) {
        Braze.getInstance(context).changeUser(customerId)
    }
}
