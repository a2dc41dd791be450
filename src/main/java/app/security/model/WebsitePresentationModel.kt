/*
 * Describes one website entry: its domain name, its category and its creation time. Equality and
 * hashing use all three fields, so entries for the same domain at different times stay distinct.
 */
package app.security.model

import app.meldevex.Category

class WebsitePresentationModel(
    val domainName: String,
    val eventType: Category,
    val createdAtInMilliseconds: Long,
) {

  override fun toString(): String = buildString {
    append("WebsitePresentationModel(domainName=")
    append(domainName)
    append(", eventType=")
    append(eventType)
    append(", createdAtInMilliseconds=")
    append(createdAtInMilliseconds)
    append(')')
  }

  /**
   * Any difference in domain, category or timestamp makes two entries unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebsitePresentationModel) return false

    if (domainName != other.domainName) return false
    if (eventType != other.eventType) return false
    if (createdAtInMilliseconds != other.createdAtInMilliseconds) return false

    return true
  }

  /**
   * For example, the creation time contributes last: a hash of h over domain and category becomes
   * 31 * h plus the timestamp's hash.
   */
  override fun hashCode(): Int {
    var result = domainName.hashCode()
    result = 31 * result + eventType.hashCode()
    result = 31 * result + createdAtInMilliseconds.hashCode()
    return result
  }
}
