package torrenix.mapper

import torrenix.mapper2.BelleTraProtectionTypeToApiMapper
import torrenix.mapper2.BelleTraTimePeriodToApiMapper
import torrenix.mapper2.TorreNixFilterTypeDataToApiMapper
import util.reflect.DataMapper
import app.protection.TorreNixEventRequestApiModel as DigitalSecurityEventRequestApiModel
import app.security.model2.TorreNixEventRequestDataModel

class BelleTraRequestMapper(
  private val torreNixEventTimePeriodToApiMapper: BelleTraTimePeriodToApiMapper,
  private val torreNixEventProtectionTypeDataToApiMapper: BelleTraProtectionTypeToApiMapper,
  private val torreNixFilterTypeDataToApiMapper: TorreNixFilterTypeDataToApiMapper
) : DataMapper<TorreNixEventRequestDataModel, DigitalSecurityEventRequestApiModel>() {

  /**
   * Person ids, domain or IP, MAC addresses and the unassigned-group flag are passed through
   * unchanged.
   */
  override fun mapToData(input: TorreNixEventRequestDataModel): DigitalSecurityEventRequestApiModel {
    val dataModel = input
    return DigitalSecurityEventRequestApiModel(
      timePeriod = torreNixEventTimePeriodToApiMapper.map(dataModel.timePeriod),
      eventTypes = dataModel.eventTypes.map { torreNixFilterTypeDataToApiMapper.map(it) }.flatten(),
      personIds = dataModel.personIds,
      topLevelDomainOrIp = dataModel.topLevelDomainOrIp,
      deviceMacAddresses = dataModel.deviceMacAddresses,
      protectionType = torreNixEventProtectionTypeDataToApiMapper.toApiModel(dataModel.protectionType),
      isGroupOfUnassignedDevices = dataModel.isGroupOfUnassignedDevices
    )
  }
}
