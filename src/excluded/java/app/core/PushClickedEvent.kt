package app.core

import org.json.JSONObject

/**
 * An event that can be used for tracking push notifications.
 */
public class PushClickedEvent private constructor(
    eventType: EventType,
    eventData: JSONObject
) : EthernetLanSetting(eventType, eventData) {

    /**
     * The constructor is private, so instances come only from fromCampaignId.
     */
    public companion object {
        /**
         * Creates a [PushClickedEvent] with the unique identifier of the notification.
         *
         * @param campaignId of the push notification that was clicked by the user
         */
        @JvmStatic
        public fun fromCampaignId(campaignId: String): PushClickedEvent {
            val eventData = JSONObject()
            // The campaign id is stored under the "cid" key, which getCampaignId reads back.
            eventData.put("cid", campaignId)
            // The event type is always PUSH_CLICKED.
            return PushClickedEvent(EventType.PUSH_CLICKED, eventData)
        }

        /**
         * Returns the push notification campaign ID stored in the given event's data.
         *
         * @param event a [PushClickedEvent]
         * @return the push notification campaign ID
         */
        @JvmStatic
        public fun getCampaignId(event: Event): String = event.data
            .getString("cid")
    }
}
