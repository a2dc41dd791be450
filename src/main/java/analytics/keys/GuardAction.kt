/*
 * Defines the analytics events for the Guard screens and the Guard section on Home, each as a type
 * whose name and properties are fixed by its constructor arguments. GuardAction pins the event
 * name and supplies an empty property set. TapAction builds that name from a section and an action
 * joined by " - Tap - ". Subclasses override properties() to add key/value pairs taken from their
 * arguments or from a nested sealed class of action strings. Several events share one name and
 * differ only in their properties, so those properties are what tell them apart downstream.
 */
package analytics.keys

import analytics.AnalyticsEvent
import app.util.map.AnalyticsEvent as AnalyticsParams

/**
 * Every event's name is fixed once here and cannot be overridden further down; subclasses vary
 * only through the constructor arguments and properties.
 */
abstract class GuardAction(final override val name: String) : AnalyticsEvent {
  /**
   * Subclasses that don't override this, such as GuardEventsAdd or BlockedListAdd, report no
   * properties.
   */
  override fun properties() = AnalyticsEvent.NoProperties.properties()

  /**
   * Example: TapAction("Guard Events", "Add") yields the name "Guard Events - Tap - Add". Because
   * the class is sealed, its subclasses must stay in this package and module; those declared
   * further down directly under GuardAction still extend it.
   */
  sealed class TapAction(section: String, action: String) : GuardAction(section + " - Tap - " + action) {

    data class ApplyFilterDevicesBelongingTo(private val belongingTo: AudienceOption) : TapAction("Guard Apply filters", "Owner") {
      override fun properties() = AnalyticsParams("belonging_to" to belongingTo.key)
    }

    data class ApplyFilterTimePills(private val timeInterval: TimeRange) : TapAction(
        "Guard Apply filters",
        "Period selector"
    ) {
      override fun properties() = AnalyticsParams("period" to timeInterval.key)
    }

    data class ApplyFilterApply(
        private val belongingTo: AudienceOption,
        private val timeInterval: TimeRange
    ) : TapAction("Guard Apply filters", "Apply") {
      /**
       * Sends both keys that ApplyFilterDevicesBelongingTo and ApplyFilterTimePills send singly,
       * under its own "Apply" name.
       */
      override fun properties() = AnalyticsParams("belonging_to" to belongingTo.key, "period" to timeInterval.key)
    }

    // GuardSectionTotalEvents, GuardSectionLanreRiaEvents and GuardSectionGraphFilter all share
    // the name "Home - Tap - Guard Section". The first two differ by their "card" value, while the
    // third sends "graph_filter" and no "card" key.
    object GuardSectionTotalEvents : TapAction("Home", "Guard Section") {
      override fun properties() = AnalyticsParams("card" to "total_events")
    }

    data class GuardSectionLanreRiaEvents(val action: LanreRiaEventsAction) :
        TapAction("Home", "Guard Section") {
      override fun properties() = AnalyticsParams("card" to "online_protection_events", "action" to action.name)

      /**
       * The name string, not the object's identifier, is what gets recorded as the "action" value.
       */
      sealed class LanreRiaEventsAction(
          val name: String
      ) {
        object LanreRiaCard : LanreRiaEventsAction("card")
        object LanreRiaAtHome : LanreRiaEventsAction("at_home")
        object LanreRiaPerson : LanreRiaEventsAction("person")
      }
    }

    data class GuardSectionGraphFilter(val filter: EventFilter) : TapAction("Home", "Guard Section") {
      override fun properties() = AnalyticsParams("graph_filter" to filter.key)
    }

    // The section part of the name comes from screen.key, so the same tap yields a different event
    // name on each screen.
    data class GraphFilterSelect(val screen: ScreenSection, private val graphFilter: EventFilter) :
        TapAction(screen.key, "Graph filter") {
      override fun properties() = AnalyticsParams("graph_filter" to graphFilter.key)
    }

    // As with GraphFilterSelect, the event name is screen.key plus " - Tap - Guard events card",
    // and only the chosen action's string is sent as a property.
    data class EventsCard(
        val screen: ScreenSection,
        val action: EventsCardAction
    ) : TapAction(screen.key, "Guard events card") {
      sealed class EventsCardAction(val name: String) {
        object EventsCardSettings : EventsCardAction("settings")
        object EventsCardViewAll : EventsCardAction("view_all")
      }

      override fun properties() = AnalyticsParams("action" to action.name)
    }

    object GuardEventsAdd : TapAction("Guard Events", "Add")

    data class GuardEventsApproveConfirmation(private val subject: ScopeOption) : TapAction("Guard Events", "Approve confirmation") {
      override fun properties() = AnalyticsParams("subject" to subject.key)
    }

    object GuardMoreEventsApprove : TapAction("Guard More events", "Approve")

    // Shares the name "Guard Events - Tap - Event item" with GuardEventsExpandedItem; only the
    // "state" value, "collapsed" here and "expanded" there, separates them.
    object EventItemCollapsed : TapAction("Guard Events", "Event item") {
      override fun properties() = AnalyticsParams("state" to "collapsed")
    }


    data class GuardEventsFilter(val filter: EventsFilterAction) : TapAction("Guard Events", "Events filter") {
      override fun properties() = AnalyticsParams("filter" to filter.name)

      sealed class EventsFilterAction(val name: String) {
        object EventsFilterAll : EventsFilterAction("all")
        object EventsFilterInsideHome : EventsFilterAction("inside_home")
        // Recorded as "outside_home"; the property value comes from this string, so renaming the
        // object leaves the recorded data unchanged.
        object EventsFilterJalroLio : EventsFilterAction("outside_home")
        object EventsFilterTimeAndDevices : EventsFilterAction("time_and_devices")
        object EventsFilterTimeAndDevicesClear : EventsFilterAction("time_and_devices_clear")
      }
    }

    // Shares its name with GuardEventsRapEventExpandedAction, which sends "state" as "expanded"
    // together with an "action" value.
    object RapEventItem : TapAction("Guard Events", "RAP Event item") {
      override fun properties() = AnalyticsParams("state" to "collapsed")
    }

    data class GuardEventsExpandedItem(val action: ExpandedEventItemAction) : TapAction("Guard Events", "Event item") {
      override fun properties() = AnalyticsParams("state" to "expanded", "action" to action.name)

      sealed class ExpandedEventItemAction(val name: String) {
        object ExpandedEventCollapse : ExpandedEventItemAction("collapse")
        object ExpandedEventViewMore : ExpandedEventItemAction("view_more")
        object ExpandedEventMoreOption : ExpandedEventItemAction("more_option")
      }
    }

    object MoreOptionItem : TapAction("Guard Events", "More option")
  }

  /**
   * Declared directly in GuardAction rather than in TapAction, as are all types from here on, so
   * callers refer to it as GuardAction.GuardEventsSetPermissionsSheet.
   */
  data class GuardEventsSetPermissionsSheet(private val action: ActionKey) : TapAction("Guard Events", "Set Permission sheet") {
    override fun properties() = AnalyticsParams("action" to action.key)
  }

  data class GuardEventsMoreOptionSheet(private val action: MoreOptionSheetAction) :
      TapAction("Guard Events", "More option sheet") {
    override fun properties() = AnalyticsParams("action" to action.name)
    sealed class MoreOptionSheetAction(val name: String) {
      // Recorded as "guard_settings", not as the object's identifier.
      object MoreOptionSheetTaldeLor : MoreOptionSheetAction("guard_settings")
      object MoreOptionSheetViewBlocked : MoreOptionSheetAction("view_blocked")
      object MoreOptionSheetViewApproved : MoreOptionSheetAction("view_approved")
    }
  }

  data class GuardEventsRapEventExpandedAction(private val action: RapEventExpandedItemAction) :
      TapAction("Guard Events", "RAP Event item") {
    override fun properties() = AnalyticsParams("action" to action.name, "state" to "expanded")
    sealed class RapEventExpandedItemAction(val name: String) {
      object RapEventApproveConnection : RapEventExpandedItemAction("approve_connection")
      object RapEventApproveAllConnections : RapEventExpandedItemAction("approve_all_connections")
      object RapEventCollapse : RapEventExpandedItemAction("collapse")
    }
  }

  data class GuardApproveWebsiteAdd(val website: String, private val subject: AudienceOption) :
      TapAction("Approve website", "Add") {
    /**
     * The website string supplied by the caller is passed unchanged as the "website" property
     * value here, alongside the subject's key.
     */
    override fun properties() = AnalyticsParams("website" to website, "subject" to subject.key)
  }

  data class GuardApproveIpAddressAdd(private val ipAddress: String, private  val subject: AudienceOption) :
      TapAction("Approve ip address", "Add") {
    override fun properties() = AnalyticsParams("ip_address" to ipAddress, "subject" to subject.key)
  }

  data class BlockWebsiteAdd(private val website: String, private val subject: AudienceOption) :
      TapAction("Block website", "Add") {
    override fun properties() = AnalyticsParams("website" to website, "subject" to subject.key)
  }

  data class BlockIpAddressAdd(private val ipAddress: String, private  val subject: AudienceOption) :
      TapAction("Block IP address", "Add") {
    override fun properties() = AnalyticsParams("ip_address" to ipAddress, "subject" to subject.key)
  }

  object BlockedListAdd : TapAction("Guard blocked list", "Add")


  data class GuardBlockedListBlockSheet(private val action: ActionKey) : TapAction("Guard blocked list", "Block sheet") {
    override fun properties() = AnalyticsParams("action" to action.key)
  }

  data class GuardBlockedListRemoveBlocked(private val action: RemoveBlockedSheetAction) : TapAction("Guard blocked list", "Remove blocked sheet") {
    override fun properties() = AnalyticsParams("action" to action.name)
    sealed class RemoveBlockedSheetAction(val name: String) {
      object RemoveBlockedSheetCancel : RemoveBlockedSheetAction("cancel")
      // The remove value here is "remove_from_blocked_list", whereas the approved-list counterpart
      // below sends just "remove"; anything matching both must allow for the difference.
      object RemoveBlockedSheetRemove : RemoveBlockedSheetAction("remove_from_blocked_list")
    }
  }

  data class GuardApprovedListApproveSheet(val action: ActionKey) : TapAction("Guard approved list", "Approve sheet") {
    override fun properties() = AnalyticsParams("action" to action.key)
  }

  data class GuardApprovedListRemoveApprovedSheet(val action: RemoveApprovedSheetAction) : TapAction("Guard approved list", "Remove approved sheet") {
    override fun properties() = AnalyticsParams("action" to action.name)
    sealed class RemoveApprovedSheetAction(val name: String) {
      object RemoveApprovedSheetCancel : RemoveApprovedSheetAction("cancel")
      object RemoveApprovedSheetRemove : RemoveApprovedSheetAction("remove")
    }
  }

  /**
   * Like BlockedListAdd, this object overrides nothing, so it reports the empty property set
   * inherited from GuardAction.
   */
  object ApprovedListAdd : TapAction("Guard approved list", "Add")

}
