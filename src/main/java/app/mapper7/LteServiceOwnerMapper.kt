/*
 * Maps the service owner of an LTE enablement state onto the domain ServiceOwnerType.
 */
package app.mapper7

import app.domain.ServiceOwnerType
import com.galdenix.wifi.data.lte.remote.model.LteEnablementStateApiModel
import util.reflect.DataMapper

class LteServiceOwnerMapper : DataMapper<LteEnablementStateApiModel, ServiceOwnerType>() {

    override fun mapToData(input: LteEnablementStateApiModel) = input.let {
        // Covers the null case and every listed enum constant without an else, so a new
        // ServiceOwner constant fails compilation until it is handled here.
        when (it.serviceOwner) {
            null -> ServiceOwnerType.Unspecified
            LteEnablementStateApiModel.ServiceOwner.CSP_CUSTOMER -> ServiceOwnerType.CspCustomer
            LteEnablementStateApiModel.ServiceOwner.CUSTOMER -> ServiceOwnerType.Customer
        }
    }
}
