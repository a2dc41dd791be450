/*
 * Maps each domain account type to the login account type of the same name, one to one. The when
 * has no else branch, so a new AccountType case must be added here before it compiles.
 */
package mapper3

import app.auth.model.LoginAccountType
import app.mapping4.PresentationMapper
import auth.domain2.AccountType

class InternetAccountTypeToLoginAccountTypeMapper : PresentationMapper<AccountType, LoginAccountType>() {

    /**
     * This is the reverse of LoginAccountTypeToInternetAccountTypeMapper, so keep the two in step.
     */
    override fun map(input: AccountType): LoginAccountType = when (input) {
        AccountType.Residential -> LoginAccountType.Residential
        AccountType.Business -> LoginAccountType.Business
        AccountType.Fibe -> LoginAccountType.Fibe
        AccountType.Other -> LoginAccountType.Other
        AccountType.Wireless -> LoginAccountType.Wireless
    }
}
