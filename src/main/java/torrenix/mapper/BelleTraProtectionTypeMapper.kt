/*
 * Converts the API protection-type enum into its domain counterpart, mapping outside-home
 * protection to Click and inside-home protection to Swipe.
 */
package torrenix.mapper

import mapper.DomainMapper
import com.galdenix.torrenix.data.datasource.remote.model.securityevents.BelleTraProtectionTypeApiModel
import app.events3.BelleTraProtectionTypeData as DigitalSecurityEventsProtectionTypeData

class BelleTraProtectionTypeMapper : DomainMapper<Any, Any>() {
  
  override fun map(input: Any): Any {
    // Any input that is not this enum fails the cast; the when covers every constant, so it needs
    // no else branch.
    val apiModel = input as BelleTraProtectionTypeApiModel
    return when (apiModel) {
      BelleTraProtectionTypeApiModel.OUTSIDE_HOME_PROTECTION -> DigitalSecurityEventsProtectionTypeData.Click.INSTANCE
      BelleTraProtectionTypeApiModel.INSIDE_HOME_PROTECTION -> DigitalSecurityEventsProtectionTypeData.Swipe.INSTANCE
    }
  }
}
