/*
 * Models IP address entries that all share a creation time in milliseconds. Generic entries carry
 * a name, a category and a source. Expiring entries add an expiry time and cover either one
 * address or every address. Each concrete class writes its own toString, equals and hashCode over
 * all of its properties.
 */
package app.security.model

import app.meldevex.Category

/**
 * The class is sealed, so a when over it can list the generic and expiring branches without an
 * else.
 */
sealed class IpAddressPresentationModel(
    open val createdAtInMilliseconds: Long,
) {

  /**
   * Two generic entries are equal only when all four properties match, including the creation
   * time.
   */
  class GenericIpAddressPresentationModel(
      val name: String,
      val eventType: Category,
      val source: String,
      override val createdAtInMilliseconds: Long,
  ) : IpAddressPresentationModel(createdAtInMilliseconds) {

    override fun toString(): String = buildString {
      append("GenericIpAddressPresentationModel(name=")
      append(name)
      append(", eventType=")
      append(eventType)
      append(", source=")
      append(source)
      append(", createdAtInMilliseconds=")
      append(createdAtInMilliseconds)
      append(')')
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GenericIpAddressPresentationModel) return false
      if (name != other.name) return false
      if (eventType != other.eventType) return false
      if (source != other.source) return false
      if (createdAtInMilliseconds != other.createdAtInMilliseconds) return false
      return true
    }

    /**
     * The hash combines the same four fields that equals compares, so equal entries always hash
     * alike.
     */
    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + eventType.hashCode()
      result = 31 * result + source.hashCode()
      result = 31 * result + createdAtInMilliseconds.hashCode()
      return result
    }
  }

  /**
   * This nested sealed level lets code treat Allow and AllowAll together wherever an expiry time
   * is needed.
   */
  sealed class ExpiringIpAddressPresentationModel(
      override val createdAtInMilliseconds: Long,
  ) : IpAddressPresentationModel(createdAtInMilliseconds) {

    class AllowPresentationModel(
        val ipAddress: String,
        override val createdAtInMilliseconds: Long,
        val expiresAtInMilliseconds: Long,
    ) : ExpiringIpAddressPresentationModel(createdAtInMilliseconds) {

      /**
       * The text uses the short label "Allow" rather than the full class name.
       */
      override fun toString(): String = buildString {
        append("Allow(ipAddress=")
        append(ipAddress)
        append(", createdAtInMilliseconds=")
        append(createdAtInMilliseconds)
        append(", expiresAtInMilliseconds=")
        append(expiresAtInMilliseconds)
        append(')')
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check means an AllowAll entry with the same times never equals an Allow entry.
        if (other !is AllowPresentationModel) return false
        if (ipAddress != other.ipAddress) return false
        if (createdAtInMilliseconds != other.createdAtInMilliseconds) return false
        if (expiresAtInMilliseconds != other.expiresAtInMilliseconds) return false
        return true
      }

      override fun hashCode(): Int {
        var result = ipAddress.hashCode()
        result = 31 * result + createdAtInMilliseconds.hashCode()
        result = 31 * result + expiresAtInMilliseconds.hashCode()
        return result
      }
    }

    /**
     * This entry has no address; it covers all addresses until expiresAtInMilliseconds.
     */
    class AllowAllPresentationModel(
        override val createdAtInMilliseconds: Long,
        val expiresAtInMilliseconds: Long,
    ) : ExpiringIpAddressPresentationModel(createdAtInMilliseconds) {

      override fun toString(): String = buildString {
        append("AllowAll(createdAtInMilliseconds=")
        append(createdAtInMilliseconds)
        append(", expiresAtInMilliseconds=")
        append(expiresAtInMilliseconds)
        append(')')
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllowAllPresentationModel) return false
        if (createdAtInMilliseconds != other.createdAtInMilliseconds) return false
        if (expiresAtInMilliseconds != other.expiresAtInMilliseconds) return false
        return true
      }

      /**
       * For example, created 5 and expires 7 gives 31 * 5 + 7 = 162, because a small Long hashes
       * to its own value.
       */
      override fun hashCode(): Int {
        var result = createdAtInMilliseconds.hashCode()
        result = 31 * result + expiresAtInMilliseconds.hashCode()
        return result
      }
    }
  }
}
