/*
 * Turns the data-layer lookup response into the domain result, which is imported under the alias
 * EmailAddressResult. The flags are copied by name into emailExists and emailVerified. The nested
 * configuration is converted by the injected FlexSsoResponseDataToDomainMapper.
 */
package app.flex.sso

import mapper.DomainMapper
import app.sso.LookupEmployeeEmailAddressDomainModel as EmailAddressResult

internal class LookupUsernameAsEmailDataToDomainMapper(
    private val flexSsoResponseDataToDomainMapper: FlexSsoResponseDataToDomainMapper,
) : DomainMapper<LookupUsernameAsEmailResponseDataModel, EmailAddressResult>() {

    override fun map(input: LookupUsernameAsEmailResponseDataModel): EmailAddressResult {
        return EmailAddressResult(
            emailExists = input.plumeEmailExists,
            emailVerified = input.plumeEmailVerified,
            flexSsoResponseDomainModel = flexSsoResponseDataToDomainMapper.map(input.singleSignOnConfiguration),
        )
    }
}
