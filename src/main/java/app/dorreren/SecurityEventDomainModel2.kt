/*
 * Models security events as a sealed tree whose root holds the fields every event shares: time,
 * device name and MAC address, host, query type, event type, source and a flex-location flag. Each
 * branch passes these to the root constructor and adds its own fields, such as a reason, a
 * category, or an IP address with a location. Because the tree is sealed, a when over its cases
 * can be exhaustive. The leaves of the device branch add no fields, and neither do the leaves of
 * the website-category branch, so within each branch only their type tells them apart. Only the
 * ad-blocking and LanreRia cases are data classes.
 */
package app.dorreren

import com.galdenix.torrenix.domain.model.SecurityEventQueryType
import com.galdenix.torrenix.domain.model.WebsiteCategoryType

/**
 * The properties are open so that data-class cases can override them in their own constructors.
 * The other cases leave them as the root's own values, set from the arguments they forward.
 */
sealed class SecurityEventDomainModel2(
  open val createdAt: Long,
  open val deviceName: String,
  open val deviceMacAddress: String,
  open val hostName: String,
  open val securityEventQueryType: SecurityEventQueryType,
  open val eventType: DomainEventType,
  open val source: String,
  open val isFlexLocation: Boolean,
) {

  /**
   * As a data class, its equals, hashCode, toString and copy cover all nine constructor
   * properties, including reason, which comes between hostName and securityEventQueryType in
   * positional calls.
   */
  data class AdBlockingEventDomainModel(
    override val createdAt: Long,
    override val deviceName: String,
    override val deviceMacAddress: String,
    override val hostName: String,
    val reason: String,
    override val securityEventQueryType: SecurityEventQueryType,
    override val eventType: DomainEventType,
    override val source: String,
    override val isFlexLocation: Boolean
  ) : SecurityEventDomainModel2(
    createdAt,
    deviceName,
    deviceMacAddress,
    hostName,
    securityEventQueryType,
    eventType,
    source,
    isFlexLocation
  )

  /**
   * A plain class, not a data class, so two instances with equal values are not equal and no copy
   * exists; its fields match LanreRiaEventDomainModel, yet the two never compare equal.
   */
  class CategoryReasonEventDomainModel(
    createdAt: Long,
    deviceName: String,
    deviceMacAddress: String,
    hostName: String,
    val reason: String,
    val categoryId: Int,
    val categoryType: WebsiteCategoryType,
    securityEventQueryType: SecurityEventQueryType,
    eventType: DomainEventType,
    source: String,
    isFlexLocation: Boolean
  ) : SecurityEventDomainModel2(
    createdAt,
    deviceName,
    deviceMacAddress,
    hostName,
    securityEventQueryType,
    eventType,
    source,
    isFlexLocation
  )

  /**
   * Same fields and order as CategoryReasonEventDomainModel, but as a data class two instances
   * with equal values compare equal. Positional callers pass reason, categoryId and categoryType
   * right after hostName.
   */
  data class LanreRiaEventDomainModel(
    override val createdAt: Long,
    override val deviceName: String,
    override val deviceMacAddress: String,
    override val hostName: String,
    val reason: String,
    val categoryId: Int,
    val categoryType: WebsiteCategoryType,
    override val securityEventQueryType: SecurityEventQueryType,
    override val eventType: DomainEventType,
    override val source: String,
    override val isFlexLocation: Boolean
  ) : SecurityEventDomainModel2(
    createdAt,
    deviceName,
    deviceMacAddress,
    hostName,
    securityEventQueryType,
    eventType,
    source,
    isFlexLocation
  )

  /**
   * Adds no fields of its own. Its three leaves hold the same data and differ only in type, so
   * code needs an is check or a when to tell a remote, local or unknown device event apart.
   */
  sealed class DeviceEventDomainModel(
      createdAt: Long,
      deviceName: String,
      deviceMacAddress: String,
      hostName: String,
      securityEventQueryType: SecurityEventQueryType,
      eventType: DomainEventType,
      source: String,
      isFlexLocation: Boolean
    ) : SecurityEventDomainModel2(
        createdAt,
        deviceName,
        deviceMacAddress,
        hostName,
        securityEventQueryType,
        eventType,
        source,
        isFlexLocation
    ) {
        // Like its two siblings, a plain class, so two instances with equal values are not equal.
        class RemoteDeviceEventDomainModel(
          createdAt: Long,
          deviceName: String,
          deviceMacAddress: String,
          hostName: String,
          securityEventQueryType: SecurityEventQueryType,
          eventType: DomainEventType,
          source: String,
          isFlexLocation: Boolean
        ) : DeviceEventDomainModel(
          createdAt,
          deviceName,
          deviceMacAddress,
          hostName,
          securityEventQueryType,
          eventType,
          source,
          isFlexLocation
        )

        class LocalDeviceEventDomainModel(
          createdAt: Long,
          deviceName: String,
          deviceMacAddress: String,
          hostName: String,
          securityEventQueryType: SecurityEventQueryType,
          eventType: DomainEventType,
          source: String,
          isFlexLocation: Boolean
        ) : DeviceEventDomainModel(
          createdAt,
          deviceName,
          deviceMacAddress,
          hostName,
          securityEventQueryType,
          eventType,
          source,
          isFlexLocation
        )

        class UnknownDeviceEventDomainModel(
          createdAt: Long,
          deviceName: String,
          deviceMacAddress: String,
          hostName: String,
          securityEventQueryType: SecurityEventQueryType,
          eventType: DomainEventType,
          source: String,
          isFlexLocation: Boolean
        ) : DeviceEventDomainModel(
          createdAt,
          deviceName,
          deviceMacAddress,
          hostName,
          securityEventQueryType,
          eventType,
          source,
          isFlexLocation
        )
  }

  /**
   * Holds the IP address, category and location for its two leaves, which forward them unchanged.
   * As in the device branch, the leaves carry identical data and only their type separates them.
   */
  sealed class WebsiteCategoryEventDomainModel(
    createdAt: Long,
    deviceName: String,
    deviceMacAddress: String,
    hostName: String,
    val ipAddress: String,
    val categoryId: Int,
    val categoryType: WebsiteCategoryType,
    val eventLocation: LocationData,
    securityEventQueryType: SecurityEventQueryType,
    eventType: DomainEventType,
    source: String,
    isFlexLocation: Boolean
  ) : SecurityEventDomainModel2(
    createdAt,
    deviceName,
    deviceMacAddress,
    hostName,
    securityEventQueryType,
    eventType,
    source,
    isFlexLocation
  ) {

    /**
     * A plain class compared by identity, like ExtendedWebsiteCategoryEventDomainModel. ipAddress
     * and the category fields come right after hostName in its constructor.
     */
    class IpWebsiteCategoryEventDomainModel(
      createdAt: Long,
      deviceName: String,
      deviceMacAddress: String,
      hostName: String,
      ipAddress: String,
      categoryId: Int,
      categoryType: WebsiteCategoryType,
      eventLocation: LocationData,
      securityEventQueryType: SecurityEventQueryType,
      eventType: DomainEventType,
      source: String,
      isFlexLocation: Boolean
    ) : WebsiteCategoryEventDomainModel(
      createdAt,
      deviceName,
      deviceMacAddress,
      hostName,
      ipAddress,
      categoryId,
      categoryType,
      eventLocation,
      securityEventQueryType,
      eventType,
      source,
      isFlexLocation
    )

    class ExtendedWebsiteCategoryEventDomainModel(
      createdAt: Long,
      deviceName: String,
      deviceMacAddress: String,
      hostName: String,
      ipAddress: String,
      categoryId: Int,
      categoryType: WebsiteCategoryType,
      eventLocation: LocationData,
      securityEventQueryType: SecurityEventQueryType,
      eventType: DomainEventType,
      source: String,
      isFlexLocation: Boolean
    ) : WebsiteCategoryEventDomainModel(
      createdAt,
      deviceName,
      deviceMacAddress,
      hostName,
      ipAddress,
      categoryId,
      categoryType,
      eventLocation,
      securityEventQueryType,
      eventType,
      source,
      isFlexLocation
    )
  }
}
