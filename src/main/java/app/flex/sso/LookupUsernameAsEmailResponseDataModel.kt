/*
 * Holds the lookup response after its configuration has been mapped to data form.
 */
package app.flex.sso

internal data class LookupUsernameAsEmailResponseDataModel(
    val plumeEmailExists: Boolean,
    val plumeEmailVerified: Boolean,
    val singleSignOnConfiguration: FlexSsoResponseDataModel,
)
