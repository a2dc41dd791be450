/*
 * Supplies the Braze configuration with its sender id by reading a string resource on each
 * getSenderId call.
 */
package app.push

import android.content.res.Resources
import com.plumewifi.plume.R
import push.braze.BrazeConfigProvider

class FirebaseSenderIdProvider(private val resources: Resources) : BrazeConfigProvider {
    override fun getSenderId(): String {
        return resources.getString(R.string.com_appboy_firebase_cloud_messaging_sender_id)
    }
}
