package datamapper

import app.device.domain.PersonDetailsDomainModel
import app.device.mapper3.DeviceToDomainMapper
import com.galdenix.common.data.networkaccess.model.NetworkAccessData
import mapper.DomainMapper
import person.model.PersonDetailsDataModel

/**
 * Maps a person's details to the domain model; each assigned device is marked as waiting for
 * approval when its network approves new devices, and as this phone when it has this phone's IP.
 */
class PersonDetailsDataToDomainMapper(
    private val deviceToDomainMapper: DeviceToDomainMapper,
) : DomainMapper<PersonDetailsDataToDomainMapper.PersonDetailsInput, PersonDetailsDomainModel>() {

    override fun map(input: PersonDetailsInput): PersonDetailsDomainModel {
        val personDetails = input.personDetails
        return PersonDetailsDomainModel(
            id = personDetails.id,
            name = personDetails.name,
            imageUrl = personDetails.imageUrl,
            primaryDeviceMacAddress = personDetails.primaryDeviceMacAddress,
            assignedDevices = personDetails.assignedDevices.map { device ->
                deviceToDomainMapper.map(
                    DeviceToDomainMapper.MapperInput(
                        device = device,
                        isPurgatory = input.networkAccess.firstOrNull { network ->
                            network.networkAccessId == device.networkId
                        }?.isEnabled ?: false,
                        isCurrentDevice = device.ipAddress == input.network,
                        profileImageUrl = personDetails.imageUrl
                    )
                )
            }
        )
    }

    /**
     * The person's details with the location's networks and this phone's IP address on the
     * current network.
     */
    data class PersonDetailsInput(
        val personDetails: PersonDetailsDataModel,
        val networkAccess: List<NetworkAccessData>,
        val network: String,
    )
}
