/*
 * Bundles the website entries and IP address entries into one value. Equality and hashing go to
 * the two lists, so comparison is element by element and depends on order.
 */
package app.security.model

class TorreNixHostAddressesPresentationModel(
    val websites: List<WebsitePresentationModel>,
    val ipAddresses: List<IpAddressPresentationModel>,
) {

  override fun toString(): String = buildString {
    append("TorreNixHostAddressesPresentationModel(websites=")
    append(websites)
    append(", ipAddresses=")
    append(ipAddresses)
    append(')')
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TorreNixHostAddressesPresentationModel) return false

    // List equality calls each element's own equals, which the model classes define field by
    // field.
    if (websites != other.websites) return false
    if (ipAddresses != other.ipAddresses) return false

    return true
  }

  /**
   * The hash comes from both lists in a fixed order, matching the two fields that equals compares.
   */
  override fun hashCode(): Int {
    var result = websites.hashCode()
    result = 31 * result + ipAddresses.hashCode()
    return result
  }
}
