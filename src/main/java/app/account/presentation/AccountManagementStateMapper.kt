/*
 * Turns an account destination result into the action the account screen performs. Both URL
 * results keep their management URL but lead to different action types. NotManageable has no
 * action, so mapping fails with an exception.
 */
package app.account.presentation

import app.accountmanagement.model.AccountDestinationResult
import app.account.manage.AccountManagementAction
import app.mapping4.PresentationMapper
import com.galdenix.common.presentation.contract.mapper.PresentationMapperException

class AccountManagementStateMapper : PresentationMapper<AccountDestinationResult, AccountManagementAction>() {
    @Throws(PresentationMapperException::class)
    override fun map(input: AccountDestinationResult): AccountManagementAction {
        return when (input) {
            is AccountDestinationResult.Url -> AccountManagementAction.InAppManageable(input.accountManagementUrl)
            is AccountDestinationResult.PartnerUrl -> AccountManagementAction.WebManageable(input.accountManagementUrl)
            // Callers must catch PresentationMapperException, because this case throws instead of
            // returning an action.
            AccountDestinationResult.NotManageable -> {
                throw PresentationMapperException("Account management feature is disabled.")
            }
        }
    }
}
