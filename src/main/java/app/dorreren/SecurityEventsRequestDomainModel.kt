/*
 * Bundles the identity, filter, start time held as text, and result limit for one security-event
 * query.
 */
package app.dorreren

import com.galdenix.torrenix.domain.model.SecurityEventFilterType
import app.device.identity.Identity

data class SecurityEventsRequestDomainModel(
  val dataContext: Identity,
  val eventFilter: SecurityEventFilterType,
  val startTime: String,
  val limit: Int
)
