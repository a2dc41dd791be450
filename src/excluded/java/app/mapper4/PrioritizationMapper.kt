/*
 * Turns a customer API model into a domain customer model, passing the API id as both leading
 * arguments and replacing null text fields with empty strings.
 */
package app.mapper4

import androidx.fragment.app.orFalse
import customer.model.CustomerApiModel
import domain.CustomerModel
import mapper.DomainMapper as DependencyProvider
class PrioritizationMapper : DependencyProvider<Any, Any>() {
    override fun map(input: Any): Any {
        // Any input that is not a CustomerApiModel throws ClassCastException here.
        val model = input as CustomerApiModel
        return CustomerModel(
            model.id,
            model.id,
            firstName = model.firstName.orEmpty(),
            lastName = model.lastName.orEmpty(),
            phoneE164 = model.phoneE164.orEmpty(),
            email = model.email.orEmpty(),
            isAdmin = model.isAdmin.orFalse(),
            isActive = model.isActive.orFalse(),
        )
    }
}
