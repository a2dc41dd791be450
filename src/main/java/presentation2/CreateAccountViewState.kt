/*
 * Describes the create-account screen's state: the chosen account and region types, the choices
 * offered for each, and a link, all defaulted so a no-argument call gives a starting state.
 */
package presentation2

import app.valranor.contract.ViewState
import app.auth.model.LoginAccountType
import app.auth.model.LoginRegionType

/**
 * The selected defaults, Fibe and Default, each appear in their option lists; createAccountLink
 * starts empty.
 */
data class CreateAccountViewState(
    val selectedLoginAccountType: LoginAccountType = LoginAccountType.Fibe,
    val selectedLoginRegionType: LoginRegionType = LoginRegionType.Default,
    val loginRegionType: Collection<LoginRegionType> = listOf(
        LoginRegionType.Default, LoginRegionType.Residential, LoginRegionType.Fibe
    ),
    val accountTypes: Collection<LoginAccountType> = listOf(
        LoginAccountType.Business, LoginAccountType.Fibe,
        LoginAccountType.Wireless, LoginAccountType.Residential, LoginAccountType.Other
    ),
    val createAccountLink: String = ""
) : ViewState
