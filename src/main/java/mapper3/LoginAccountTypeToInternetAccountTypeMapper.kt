/*
 * Maps each login account type back to the domain account type of the same name. It is the inverse
 * of InternetAccountTypeToLoginAccountTypeMapper, and the when must cover every case to compile.
 */
package mapper3

import app.auth.model.LoginAccountType
import mapper.DomainMapper
import auth.domain2.AccountType

class LoginAccountTypeToInternetAccountTypeMapper: DomainMapper<LoginAccountType, AccountType>() {
    override fun map(input: LoginAccountType): AccountType = when(input) {
        LoginAccountType.Business -> AccountType.Business
        LoginAccountType.Fibe -> AccountType.Fibe
        LoginAccountType.Wireless -> AccountType.Wireless
        LoginAccountType.Residential -> AccountType.Residential
        LoginAccountType.Other -> AccountType.Other
    }
}
