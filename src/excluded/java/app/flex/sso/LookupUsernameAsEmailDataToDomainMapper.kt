package app.flex.sso

import mapper.DomainMapper
import app.sso.EmailAddressResult

internal class LookupUsernameAsEmailDataToDomainMapper(
    private val flexSsoResponseDataToDomainMapper: FlexSsoResponseDataToDomainMapper,
) : DomainMapper<LookupUsernameAsEmailResponseDataModel, EmailAddressResult>() {

    /**
     * Named arguments keep the two adjacent Boolean flags from being swapped, a mistake the
     * compiler could not catch.
     */
    override fun map(input: LookupUsernameAsEmailResponseDataModel): EmailAddressResult {
        return EmailAddressResult(
            doesPlumeEmailExist = input.plumeEmailExists,
            isPlumeEmailVerified = input.plumeEmailVerified,
            flexSsoResponseDomainModel = flexSsoResponseDataToDomainMapper.toDomain(input.singleSignOnConfiguration),
        )
    }
}
