/*
 * Lists the regions offered for a selected login account type. Business, Fibe and Wireless each
 * get Default, Residential and Fibe in that order, and every other type gets only Default.
 */
package mapper3

import app.auth.model.LoginAccountType
import app.auth.model.LoginRegionType

class LoginRegionsProvider {

    fun getRegionsForAccountType(selectedLoginAccountType: LoginAccountType): List<LoginRegionType> {
        // Because of the else branch, a newly added account type compiles without any change here
        // and is offered only Default.
        return when (selectedLoginAccountType) {
            is LoginAccountType.Business -> listOf(
                LoginRegionType.Default,
                LoginRegionType.Residential,
                LoginRegionType.Fibe
            )
            is LoginAccountType.Fibe -> listOf(
                LoginRegionType.Default,
                LoginRegionType.Residential,
                LoginRegionType.Fibe
            )
            is LoginAccountType.Wireless -> listOf(
                LoginRegionType.Default,
                LoginRegionType.Residential,
                LoginRegionType.Fibe
            )
            else -> listOf(LoginRegionType.Default)
        }
    }
}
