/*
 * Builds the security events API request from the data-layer request. The time period, the event
 * types and the protection type each go through their own injected mapper, and the other fields
 * are copied across. Callers should use DataMapper.map, which wraps any failure from mapToData in
 * DataMapperException.
 */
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
    // Each filter type maps to a list of API event types, and flatten joins these lists in input
    // order without removing duplicates. For example, two filter types that each yield two API
    // types produce four entries. An empty eventTypes list gives an empty list.
    return DigitalSecurityEventRequestApiModel(
      timePeriod = torreNixEventTimePeriodToApiMapper.map(input.timePeriod),
      eventTypes = input.eventTypes.map { torreNixFilterTypeDataToApiMapper.map(it) }.flatten(),
      personIds = input.personIds,
      topLevelDomainOrIp = input.topLevelDomainOrIp,
      deviceMacAddresses = input.deviceMacAddresses,
      protectionType = torreNixEventProtectionTypeDataToApiMapper.toApiModel(input.protectionType),
      isGroupOfUnassignedDevices = input.isGroupOfUnassignedDevices
    )
  }
}
