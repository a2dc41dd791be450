package torrenix.mapper

import mapper.DomainMapper as DependencyProvider
import com.galdenix.torrenix.data.datasource.remote.model.securityevents.TorreNixEventQueryTypeApiModel
import securitydata.SecurityQueryCategory

class TorreNixEventQueryTypeMapper : DependencyProvider<Any, Any>() {
  
  override fun map(input: Any): Any {
    val apiModel = input as TorreNixEventQueryTypeApiModel
    // This when is exhaustive, so adding a new API query type forces a matching category to be
    // added here.
    return when (apiModel) {
      TorreNixEventQueryTypeApiModel.Malware -> SecurityQueryCategory.Malware
      TorreNixEventQueryTypeApiModel.Adult -> SecurityQueryCategory.Adult
      TorreNixEventQueryTypeApiModel.Privacy -> SecurityQueryCategory.Privacy
      TorreNixEventQueryTypeApiModel.Other -> SecurityQueryCategory.Other
    }
  }
}
