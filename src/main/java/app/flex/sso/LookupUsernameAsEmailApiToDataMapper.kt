/*
 * Converts the lookup response received from the API into its data-layer form. The two email flags
 * are copied unchanged, and the nested single sign-on configuration is handed to the injected
 * FlexSsoResponseApiToDataMapper.
 */
package app.flex.sso

import mapper.DomainMapper
internal class LookupUsernameAsEmailApiToDataMapper(
    private val flexSsoResponseApiToDataMapper: FlexSsoResponseApiToDataMapper,
) : DomainMapper<LookupUsernameAsEmailResponseApiModel, LookupUsernameAsEmailResponseDataModel>() {

    override fun map(input: LookupUsernameAsEmailResponseApiModel): LookupUsernameAsEmailResponseDataModel {
        // Arguments are positional, so they must follow the data model's order: exists, verified,
        // then configuration.
        return LookupUsernameAsEmailResponseDataModel(
            input.plumeEmailExists,
            input.plumeEmailVerified,
            flexSsoResponseApiToDataMapper.map(input.singleSignOnConfiguration)
        )
    }
}
