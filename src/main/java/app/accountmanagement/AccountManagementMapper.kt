/*
 * Decides where account management leads. A non-manageable account maps to NotManageable. When the
 * partner flag is set, the result is the partner URL. Otherwise it is the standard account
 * management URL. Callers bundle the four inputs in MapperInput.
 */
package app.accountmanagement

import app.accountmanagement.model.AccountDestinationResult
import app.accountmanagement.model.AccountDestinationResult.NotManageable
import app.accountmanagement.model.AccountDestinationResult.PartnerUrl
import app.accountmanagement.model.AccountDestinationResult.Url
import mapper.DomainMapper
class AccountManagementMapper : DomainMapper<AccountManagementMapper.MapperInput, AccountDestinationResult>() {

  override fun map(input: MapperInput): AccountDestinationResult {
    // The partner flag is checked only after manageability, so a partner-manageable but
    // non-manageable account still maps to NotManageable.
    return when (input.isManageable) {
      true -> {
        if (input.isPartnerManageable) {
          // The partner URL is passed through as is, even when it is blank.
          PartnerUrl(input.partnerAccountManagementUrl)
        } else {
          val url = input.partnerAccountManagementUrl.takeIf { input.isPartnerManageable && it.isNotBlank() }
            ?: input.accountManagementUrl
          Url(url)
        }

      }

      false -> NotManageable
    }
  }

  data class MapperInput(
    val isManageable: Boolean,
    val accountManagementUrl: String,
    val isPartnerManageable: Boolean,
    val partnerAccountManagementUrl: String
  )
}
