/*
 * Defines the analytics events for the person details screen as a closed hierarchy of view events
 * and tap events. Each leaf passes a fixed name string to its sealed parent's constructor. Leaves
 * that take an argument turn it into a properties map in properties(). Those arguments are sealed
 * sets of singleton objects, so the label values a leaf can report are fixed at compile time.
 */
package app.analytics.events

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as EventProperties

sealed class PersonDetailsEvent : AnalyticsEvent {
  /**
   * Subclasses pass their event name up through this constructor. The name is a constant for each
   * leaf, while the type argument only reaches the properties map.
   */
  sealed class PersonDetailsViewEvent(override val name: String) : PersonDetailsEvent() {

    /**
     * Builds one "type" key holding the target's label, so PersonTarget gives "type" to "person".
     */
    data class PersonDetailsScreen(private val type: PersonDetailsTarget) : PersonDetailsViewEvent(
      name = "Person Details - View - Screen"
    ) {
      override fun properties() = EventProperties(
        "type" to type.label
      )
    }

    /**
     * Shares its simple name with PersonDetailsTapEvent.MoreOptionsSheet, so references must be
     * qualified by their parent class to pick the view or tap variant.
     */
    data class MoreOptionsSheet(private val type: PersonDetailsTarget) : PersonDetailsViewEvent(
      name = "Person Details - View - More options sheet"
    ) {
      override fun properties() = EventProperties(
        "type" to type.label
      )
    }
  }

  sealed class PersonDetailsTapEvent(override val name: String) : PersonDetailsEvent() {

    /**
     * Singleton with no argument and no properties() override, so it relies on whatever
     * properties() the AnalyticsEvent interface supplies.
     */
    object AvatarTap : PersonDetailsTapEvent(
      name = "Person Details - Tap - Avatar"
    )

    data class PersonInfoCard(private val action: PersonInfoCardAction) : PersonDetailsTapEvent(
      name = "Person Details - Tap - Person Info Card"
    ) {
      override fun properties() = EventProperties(
        "action" to action.label
      )

      sealed class PersonInfoCardAction(val label: String) {
        object PersonProfileCardItem : PersonInfoCardAction("person_profile")
        object PrimaryDeviceItem : PersonInfoCardAction("primary_device")
      }
    }

    /**
     * Uses the same event name as AssignedDeviceSection. The two are told apart by "action", which
     * is "device" here and a section label there, and by the extra "device" key holding the MAC
     * address string as passed in.
     */
    data class AssignedDevice(private val macAddress: String) : PersonDetailsTapEvent(
      name = "Person Details - Tap - Assigned device"
    ) {
      override fun properties() = EventProperties(
        "action" to "device",
        "device" to macAddress
      )
    }

    data class AssignedDeviceSection(private val action: AssignedDeviceSectionAction) :
      PersonDetailsTapEvent(
        name = "Person Details - Tap - Assigned device"
      ) {
      override fun properties() = EventProperties(
        "action" to action.label
      )

      /**
       * Labels for the section controls, so ExpandAction sends "action" to "expand".
       */
      sealed class AssignedDeviceSectionAction(val label: String) {
        object ViewAllAction : AssignedDeviceSectionAction("view_all")
        object ExpandAction : AssignedDeviceSectionAction("expand")
        object CollapseAction : AssignedDeviceSectionAction("collapse")
      }
    }

    data class AppAccessPermission(private val action: AppAccessAction) : PersonDetailsTapEvent(
      name = "Person Details - Tap - App access permission"
    ) {
      override fun properties() = EventProperties(
        "action" to action.label,
      )

      sealed class AppAccessAction(val label: String) {
        object ReadOnlyAccessAction : AppAccessAction("read_only")
        object FullAccessAction : AppAccessAction("full_access")
      }
    }

    object RemovePersonTap : PersonDetailsTapEvent(
      name = "Person Details - Tap - Remove person"
    )

    object RemoveSignInAccessTap : PersonDetailsTapEvent(
      name = "Person Details - Tap - Remove sign-in access"
    )

    data class MoreOptionsSheet(private val action: MoreOptionsSheetAction) : PersonDetailsTapEvent(
      name = "Person Details - Tap - More options sheet"
    ) {
      override fun properties() = EventProperties(
        "action" to action.label
      )

      sealed class MoreOptionsSheetAction(val label: String) {
        object ShareAccessItem : MoreOptionsSheetAction("share_access")
        object DevicesAssignedItem : MoreOptionsSheetAction("devices_assigned")
        object PersonalInfoItem : MoreOptionsSheetAction("personal_info")
        object PersonProfileItem : MoreOptionsSheetAction("person_profile")
        object AppPermissionItem : MoreOptionsSheetAction("app_permission")
        object RemoveAccessItem : MoreOptionsSheetAction("remove_access")
        object RemovePersonItem : MoreOptionsSheetAction("remove_person")
      }
    }

    data class Toolbar(private val action: ToolbarAction) : PersonDetailsTapEvent(
      name = "Person Details - Tap - Toolbar"
    ) {
      override fun properties() = EventProperties(
        "action" to action.label
      )

      sealed class ToolbarAction(val label: String) {
        object SetTimeoutItem : ToolbarAction("set_timeout")
        object ModifyTimeoutItem : ToolbarAction("modify_timeout")
        object MoreItem : ToolbarAction("more")
      }
    }
  }

  /**
   * Used by both view events to say whether the details were opened for a person or a location,
   * with the label becoming the "type" value.
   */
  sealed class PersonDetailsTarget(val label: String) {
    object PersonTarget : PersonDetailsTarget("person")
    object LocationTarget : PersonDetailsTarget("location")
  }
}
