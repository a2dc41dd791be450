/*
 * Defines the analytics events for the device details, suspicious activity and update device
 * details screens as one sealed hierarchy that implements AnalyticsEvent. Each event fixes its own
 * name string. Screen views and plain taps inherit a shared default payload from properties().
 * Parameterised taps are data classes that wrap one object from a nested sealed set, and that
 * object's value string becomes the payload entry. A caller either picks a singleton or builds a
 * data class from one of the listed objects, and the event then exposes name and properties()
 * through AnalyticsEvent.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as EventProperties

sealed class TrackingEvent : AnalyticsEvent {
    /**
     * This is the payload for every subclass that does not override it. It forwards to
     * AnalyticsEvent.NoProperties, so the screen views and taps such as AvatarTap or
     * InternetSpeedTap all report that same payload.
     */
    override fun properties(): EventProperties {
        return AnalyticsEvent.NoProperties.properties()
    }

    /**
     * Screen views are singletons because they take no arguments. The name is a constructor
     * property, so each object fixes its event string once, and the sealed parent keeps the set
     * closed for exhaustive when checks.
     */
    sealed class ScreenView(override val name: String) : TrackingEvent() {
        object DeviceDetailsScreenView : ScreenView(name = "Device Details - View - Screen")

        object SuspiciousActivityScreenView : ScreenView(name = "Suspicious Activity - View - Screen")

        object DeviceDetailsMoreActionSheetView : ScreenView(name = "Device Details - View - More action sheet")

        object UpdateDeviceDetailsScreenView : ScreenView(name = "Update Device Details - View - Screen")
    }

    sealed class TapEvent(override val name: String) : TrackingEvent() {
        /**
         * As a data class, two instances with the same action compare equal. The action must be
         * one of the nested objects, so only their value strings can reach the payload. For
         * example, passing UnquarantineOneHourAction yields the single entry action = one_hour.
         */
        data class SuspiciousActivityUnquarantine(val action: UnquarantineAction) : TapEvent(name = "Suspicious Activity - Tap - Unquarantine") {
            sealed class UnquarantineAction(val value: String) {
                object UnquarantineOneHourAction : UnquarantineAction(value = "one_hour")

                object UnquarantinePermanentAction : UnquarantineAction(value = "permanent")
            }

            override fun properties(): EventProperties =
                EventProperties("action" to action.value)
        }

        object AvatarTap : TapEvent(name = "Device Details - Tap - Avatar")

        object MoreOptionsTap : TapEvent(name = "Device Details - Tap - More options")

        /**
         * The six nested objects are the only values this event can report under the action key.
         * For example, RemoveDeviceAction gives action = remove_device.
         */
        data class MoreActionSheet(val action: MoreActionSheetAction) : TapEvent(name = "Device Details - Tap - More action sheet") {
            sealed class MoreActionSheetAction(val value: String) {
                object EditIconAction : MoreActionSheetAction(value = "edit_icon")

                object NicknameAction : MoreActionSheetAction(value = "nickname")

                object AssignedToAction : MoreActionSheetAction(value = "assigned_to")

                object AssignToRoomAction : MoreActionSheetAction(value = "assign_to_room")

                object RemoveAssignedRoomAction : MoreActionSheetAction(value = "remove_assigned_room")

                object RemoveDeviceAction : MoreActionSheetAction(value = "remove_device")
            }

            override fun properties(): EventProperties =
                EventProperties("action" to action.value)
        }

        data class DeviceInfo(val action: DeviceInfoAction) : TapEvent(name = "Device Details - Tap - Device Info") {
            sealed class DeviceInfoAction(val value: String) {
                object DeviceInfoMoreAction : DeviceInfoAction(value = "more")

                object DeviceInfoPasswordAction : DeviceInfoAction(value = "password")

                object DeviceInfoUpdateDetailsAction : DeviceInfoAction(value = "update_details")
            }

            override fun properties(): EventProperties {
                return EventProperties("action" to action.value)
            }
        }

        /**
         * This follows the same one-entry pattern: the banner event reports either action =
         * interact or action = remove_suspension.
         */
        data class QuarantineBanner(val action: QuarantineBannerAction) : TapEvent(name = "Device Details - Tap - Quarantine banner") {
            sealed class QuarantineBannerAction(val value: String) {
                object QuarantineInteractAction : QuarantineBannerAction(value = "interact")

                object QuarantineRemoveSuspensionAction : QuarantineBannerAction(value = "remove_suspension")
            }

            override fun properties(): EventProperties {
                return EventProperties("action" to action.value)
            }
        }

        object IxtaTraModeTap : TapEvent(name = "Device Details - Tap - IoT Onboarding Mode")

        object InternetSpeedTap : TapEvent(name = "Device Details - Tap - Internet Speed")

        /**
         * Its name string is identical to DeviceInfo's, so in reported data the two events differ
         * only by the action value. Timeout sends modify_timeout or set_timeout, while DeviceInfo
         * sends more, password or update_details.
         */
        data class Timeout(val action: TimeoutAction) : TapEvent(name = "Device Details - Tap - Device Info") {
            sealed class TimeoutAction(val value: String) {
                object TimeoutModifyAction : TimeoutAction(value = "modify_timeout")

                object TimeoutSetAction : TimeoutAction(value = "set_timeout")
            }

            override fun properties(): EventProperties = EventProperties("action" to action.value)
        }

        object RandomizedMacCardTap : TapEvent(name = "Device Details - Tap - Randomized MAC card")

        /**
         * The value strings here (brand, model, category) also appear in NewCustomInfoType and
         * UpdateType. The event name alone tells these three events apart.
         */
        data class UpdateDeviceDetailsInfoTab(val action: UpdateInfoTabAction) : TapEvent(name = "Update Device Details - Tap - Info tab") {
            sealed class UpdateInfoTabAction(val value: String) {
                object UpdateInfoTabBrandAction : UpdateInfoTabAction(value = "brand")

                object UpdateInfoTabModelAction : UpdateInfoTabAction(value = "model")

                object UpdateInfoTabCategoryAction : UpdateInfoTabAction(value = "category")
            }

            override fun properties(): EventProperties = EventProperties("action" to action.value)
        }

        data class UpdateDeviceDetailsMoreInfo(val action: UpdateMoreInfoAction) : TapEvent(name = "Update Device Details - Tap - More info") {
            sealed class UpdateMoreInfoAction(val value: String) {
                object UpdateMoreInfoExpandAction : UpdateMoreInfoAction(value = "expand")

                object UpdateMoreInfoCollapseAction : UpdateMoreInfoAction(value = "collapse")
            }

            override fun properties(): EventProperties = EventProperties("action" to action.value)
        }

        /**
         * Unlike the other parameterised taps, this payload uses the key type rather than action.
         */
        data class UpdateDeviceDetailsNewCustomInfo(val type: NewCustomInfoType) : TapEvent(name = "Update Device Details - Tap - New custom info") {
            sealed class NewCustomInfoType(val value: String) {
                object NewCustomInfoBrandType : NewCustomInfoType(value = "brand")

                object NewCustomInfoModelType : NewCustomInfoType(value = "model")

                object NewCustomInfoCategoryType : NewCustomInfoType(value = "category")
            }

            override fun properties(): EventProperties = EventProperties("type" to type.value)
        }

        /**
         * This is the only event with two payload entries. The content string is passed through as
         * given, so UpdateModelType with content c reports type = model and content = c.
         */
        data class UpdateDeviceDetailsUpdate(val type: UpdateType, val content: String) : TapEvent(name = "Update Device Details - Tap - Update") {
            sealed class UpdateType(val value: String) {
                object UpdateBrandType : UpdateType(value = "brand")

                object UpdateModelType : UpdateType(value = "model")

                object UpdateCategoryType : UpdateType(value = "category")
            }

            override fun properties(): EventProperties = EventProperties("type" to type.value, "content" to content)
        }

        /**
         * This is a singleton that still overrides properties, returning the constant entry action
         * = save instead of the inherited default payload.
         */
        object UpdateToolbarTap : TapEvent(name = "Update Device Details - Tap - Toolbar") {
            override fun properties(): EventProperties = EventProperties("action" to "save")
        }

    }
}
