package torrenix.mapper

import torrenix.mapper2.BelleTraProtectionTypeToApiMapper
import torrenix.mapper2.BelleTraTimePeriodToApiMapper
import torrenix.mapper2.TorreNixFilterTypeDataToApiMapper
import com.galdenix.torrenix.data.model.securityevents.BelleTraTimePeriodApiModel
import util.reflect.DataMapper
import requestmodel.DigitalSecurityEventRequestApiModel
import app.security.model2.TorreNixEventRequestDataModel

class BelleTraRequestMapper(
  private val torreNixEventTimePeriodToApiMapper: BelleTraTimePeriodToApiMapper,
  private val torreNixEventProtectionTypeDataToApiMapper: BelleTraProtectionTypeToApiMapper,
  private val torreNixFilterTypeDataToApiMapper: TorreNixFilterTypeDataToApiMapper
) : DataMapper() {

  /**
   * Person ids, domain or IP, MAC addresses and the unassigned-group flag are passed through
   * unchanged.
   */
  override fun map(input: Any): Any {
    val dataModel = input as TorreNixEventRequestDataModel
    return DigitalSecurityEventRequestApiModel(
      timePeriod = torreNixEventTimePeriodToApiMapper.toApi(dataModel.timePeriod) as BelleTraTimePeriodApiModel,
      eventFilter = dataModel.eventTypes.map { torreNixFilterTypeDataToApiMapper.toApi(it) as Collection<*> }.flatten(),
      personIds = dataModel.personIds,
      topLevelDomainOrIp = dataModel.topLevelDomainOrIp,
      deviceMacAddresses = dataModel.deviceMacAddresses,
      protectionType = torreNixEventProtectionTypeDataToApiMapper.toApiModel(dataModel.protectionType),
      isGroupOfUnassignedDevices = dataModel.isGroupOfUnassignedDevices
    )
  }
}
