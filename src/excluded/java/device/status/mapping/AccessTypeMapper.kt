/*
 * Collapses an AccessType into the coarser AccessTypeSummary used for device status, with several
 * access types sharing one summary.
 */
package device.status.mapping

import app.mapping4.PresentationMapper
import app.onboarding.domain.AccessType
import device.status.model.AccessTypeSummary

/**
 * A mapper to map [AccessType] to [AccessTypeSummary]
 */
internal class AccessTypeMapper : PresentationMapper<Any, Any>() {
  /**
   * The input must be an AccessType or the cast throws; any value not listed, such as Wireless,
   * falls through to Wired.
   */
  override fun map(input: Any): Any = when (input as AccessType) {
    AccessType.Cellular, AccessType.Satellite -> AccessTypeSummary.Mobile
    AccessType.Hotspot -> AccessTypeSummary.Hotspot
    AccessType.Fiber, AccessType.Powerline -> AccessTypeSummary.Fiber
    AccessType.Dsl -> AccessTypeSummary.Dsl
    AccessType.Coax, AccessType.Unknown -> AccessTypeSummary.Unknown
    else -> AccessTypeSummary.Wired
  }
}
