/*
 * Converts a cloud invitation with nullable fields into the non-null data model in one pass,
 * defaulting each missing field. The creation time is converted to epoch milliseconds only when it
 * is present.
 */
package app.wifi.mapping

import androidx.fragment.app.orZero
import app.timezone.EpochMillisConverter
import mapper.DomainMapper
import wifi.brabetec.data.PasswordInvitationApiModel
import wifi.brabetec.data.PasswordInvitationDataModel

/** A password invitation from the cloud; missing values become empty or zero. */
class PasswordInvitationApiToDataModelMapper(
    private val localDateTimeToLongMapper: EpochMillisConverter
) : DomainMapper<PasswordInvitationApiModel, PasswordInvitationDataModel>() {

    /**
     * For example, an invitation with no createdAt never reaches the converter and gets
     * createdAtMilliseconds 0.
     */
    override fun map(input: PasswordInvitationApiModel): PasswordInvitationDataModel {
        return PasswordInvitationDataModel(
            id = input.id.orEmpty(),
            keyId = input.keyId.orZero(),
            url = input.url.orEmpty(),
            wifiNetworkId = input.wifiNetworkId.orEmpty(),
            createdAtMilliseconds = (input.createdAt?.let { localDateTimeToLongMapper.toEpochMillis(it) }).orZero()
        )
    }
}
