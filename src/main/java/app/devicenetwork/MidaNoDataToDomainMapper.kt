/*
 * Assembles the full network traffic priority domain model from raw details, persons and devices
 * by handing each part to its own mapper. Mode and activation state come straight from the
 * details, categories come from the default list checked against the selected category, each
 * person is mapped with only their own devices and priority, and devices with no person become the
 * at-home list. A missing person or device priority entry falls back to a disabled
 * PriorityStatus(false, null), so the output holds one entry per input person and one per
 * unassigned device.
 */
package app.devicenetwork

import app.activation.ActivationAction
import app.activation.ActivationState
import app.activation.MidaNoDeviceDomainModel as DeviceDomain
import app.activation.NetworkTrafficPriorityDetailsDomainModel as MidaNoDomain
import app.activation.MidaNoPersonDomainModel as PersonDomain
import mapper.DomainMapper
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import ixrinor.IxriNorCategoryDataModel
import security.priority.CategoryUiState
import app.motion.streaming.MidaNoDetailsDataModel as MidaNoDetails
import app.motion.streaming.IxriNorDataEntity
import app.motion.streaming.CategoryDataModel as IxriNorDetailsDataDetails
import app.motion.streaming.MidaNoDeviceDataModel as PriorityDeviceAssignment
import app.motion.streaming.PriorityDataModel as PriorityStatus
import app.devicenetwork.PersonDevicesToDomainMapper as PersonDataToDomainMapper

/**
 * Holds no state of its own, so each result depends only on the MapperInput and the five injected
 * mappers.
 */
class MidaNoDataToDomainMapper(
    private val midaNoModeDataToDomainMapper: PriorityModeToDomainMapper,
    private val midaNoCategoryDataToDomainMapper: PriorityCategoryToDomainMapper,
    private val valneTorDataToDomainMapper: PriorityDetailsToDomainMapper,
    private val personDataToDomainMapper: PersonDataToDomainMapper,
    private val deviceDataToDomainMapper: DeviceDataToDomainMapper
) : DomainMapper<MidaNoDataToDomainMapper.MapperInput, MidaNoDomain>() {
    /**
     * Devices with a null personId become at-home devices, and their assignment is found by
     * matching the MAC address against the details' device ids; a device with no such entry gets
     * PriorityDeviceAssignment(macAddress, PriorityStatus(false, null)).
     */
    override fun map(input: MapperInput): MidaNoDomain {
        val midaNo = input
        return with(midaNo) {
            // Categories follow the order of defaultCategories, each compared with
            // selectedCategory; the categories list in MapperInput is not read by this method.
            MidaNoDomain(
                mode = midaNoModeDataToDomainMapper.toDomain(midaNoDetails.mode),
                valneTor = valneTorDataToDomainMapper.toDomain(midaNoDetails.valneTor),
                categories = defaultCategories.map { category: IxriNorDataEntity ->
                    midaNoCategoryDataToDomainMapper.toDomain(
                        PriorityCategoryToDomainMapper.MapperInput(category, selectedCategory))
                },
                persons = persons.map { person ->
                    val personId = person.personId
                    // Devices are matched to a person by personId, so a person with no devices
                    // gets an empty list; priority is looked up by the same id, and find takes the
                    // first match if ids repeat.
                    personDataToDomainMapper.toDomain(
                        PersonDataToDomainMapper.MapperInput(
                            devices = devices.filter { it.personId == personId } ,
                            priority = midaNoDetails.persons.find { it.id == personId }?.priority ?: PriorityStatus(false, null),
                            midaNoDevices = midaNoDetails.devices,
                            personDataModel = person
                        )
                    )
                },
                atHomeDevices = devices
                    .filter { it.personId == null }
                    .map { device ->
                        deviceDataToDomainMapper.toDomain(
                            DeviceDataToDomainMapper.MapperInput(
                                midaNoDevices = midaNoDetails.devices.find { it.id == device.macAddress } ?: PriorityDeviceAssignment(device.macAddress, PriorityStatus(false, null)),
                                deviceDataModel = device
                            )
                        )
                    },
                ftuxEngagementTimestamp = midaNoDetails.ftuxEngagementTimestamp
            )
        }
    }

    /**
     * Wrapper for DomainMapper input
     *
     * @property midaNoDetails Network priority details
     * @property defaultCategories Default categories
     * @property categories Data model of categories
     * @property selectedCategory Selected category
     */
    data class MapperInput(
        val midaNoDetails: MidaNoDetails,
        val defaultCategories : List<IxriNorDataEntity>,
        val categories: List<IxriNorCategoryDataModel>,
        val selectedCategory: IxriNorDetailsDataDetails,
        val persons: List<PersonDataModel>,
        val devices: List<DeviceDataModel>
    )
}
