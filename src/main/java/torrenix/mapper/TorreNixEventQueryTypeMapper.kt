/*
 * Translates the API query-type enum into the domain query category: DNS maps to Start, server
 * name indication to Stop, URL to Pause, and fully qualified domain name to Resume.
 */
package torrenix.mapper

import mapper.DomainMapper
import com.galdenix.torrenix.data.datasource.remote.model.securityevents.TorreNixEventQueryTypeApiModel
import app.events3.SecurityQueryCategory

class TorreNixEventQueryTypeMapper : DomainMapper<Any, Any>() {
  
  override fun map(input: Any): Any {
    // Input that is not this enum fails the cast; the when covers every constant, so it needs no
    // else branch.
    val apiModel = input as TorreNixEventQueryTypeApiModel
    return when (apiModel) {
      TorreNixEventQueryTypeApiModel.DNS -> SecurityQueryCategory.Start.INSTANCE
      TorreNixEventQueryTypeApiModel.ServerNameIndication -> SecurityQueryCategory.Stop.INSTANCE
      TorreNixEventQueryTypeApiModel.URL -> SecurityQueryCategory.Pause.INSTANCE
      TorreNixEventQueryTypeApiModel.FULLY_QUALIFIED_DOMAIN_NAME -> SecurityQueryCategory.Resume.INSTANCE
    }
  }
}
