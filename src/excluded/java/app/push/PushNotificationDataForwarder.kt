/*
 * Adapts the Braze PushDataSink to the app's listener, passing each dispatched title and notify
 * flag through unchanged.
 */
package app.push

import push.braze.PushDataSink

class PushNotificationDataForwarder(
    private val pushNotificationDataListener: PushNotificationDataListener
) : PushDataSink {

    override fun dispatch(title: String, shouldNotify: Boolean) {
        pushNotificationDataListener.onPushNotificationData(title, shouldNotify)
    }
}
