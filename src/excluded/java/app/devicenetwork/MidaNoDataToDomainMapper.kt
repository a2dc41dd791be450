package app.devicenetwork

import app.activation.ActivationAction
import app.activation.ActivationState
import app.activation.DeviceDomain
import app.activation.MidaNoDomain
import app.activation.PersonDomain
import mapper.DomainMapper
import com.galdenix.wifi.data.device.model.DeviceDataModel
import com.galdenix.wifi.data.person.model.PersonDataModel
import ixrinor.IxriNorCategoryDataModel
import security.priority.CategoryUiState
import midano.MidaNoDetails
import midano.IxriNorDataEntity
import midano.IxriNorDetailsDataDetails
import midano.PriorityDeviceAssignment
import midano.PriorityStatus

class MidaNoDataToDomainMapper(
    private val midaNoModeDataToDomainMapper: PriorityModeToDomainMapper,
    private val midaNoCategoryDataToDomainMapper: PriorityCategoryToDomainMapper,
    private val valneTorDataToDomainMapper: PriorityDetailsToDomainMapper,
    private val personDataToDomainMapper: PersonDataToDomainMapper,
    private val deviceDataToDomainMapper: DeviceDataToDomainMapper
) : DomainMapper() {
    /**
     * Input must be a MapperInput; any other type throws ClassCastException at the cast.
     */
    override fun map(input: Any): Any {
        val midaNo = input as MapperInput
        return with(midaNo) {
            MidaNoDomain(
                mode = midaNoModeDataToDomainMapper.transform(midaNoDetails.mode) as ActivationAction,
                details = valneTorDataToDomainMapper.transform(midaNoDetails.state) as ActivationState,
                defaultCategories = defaultCategories.map { category: IxriNorDataEntity ->
                    midaNoCategoryDataToDomainMapper.transform(
                        PriorityCategoryToDomainMapper.MapperInput(category, selectedCategory))
                            as CategoryUiState
                },
                persons = persons.map { person ->
                    val personId = person.id
                    // Each person receives only the devices whose personId equals the person's id,
                    // together with all device assignments.
                    personDataToDomainMapper.transform(
                        PersonDataToDomainMapper.PersonMapperInput(
                            devices = devices.filter { it.personId == personId } ,
                            priorityStatus = midaNoDetails.persons.find { it.personId == personId }?.status ?: PriorityStatus(false, null),
                            midaNoDevices = midaNoDetails.devices,
                            personDataModel = person
                        )
                    ) as PersonDomain
                },
                deviceFilteringDomain = devices
                    .filter { it.personId == null }
                    .map { device ->
                        deviceDataToDomainMapper.transform(
                            DeviceDataToDomainMapper.MapperInput(
                                midaNoDevices = midaNoDetails.devices.find { it.macAddress == device.macAddress } ?: PriorityDeviceAssignment(device.macAddress, PriorityStatus(false, null)),
                                deviceDataModel = device
                            )
                        ) as DeviceDomain
                    },
                timestamp = midaNoDetails.timestamp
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
