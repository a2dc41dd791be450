package presentation2

import app.valranor.contract.ViewState
import app.auth.model.LoginAccountType
import app.auth.model.LoginRegionType

/**
 * Defaults give a usable initial state: Primary account and Default region are preselected, and
 * both are present in their option lists.
 */
data class CreateAccountViewState(
    val selectedLoginAccountType: LoginAccountType = LoginAccountType.Primary,
    val selectedLoginRegionType: LoginRegionType = LoginRegionType.Default,
    val loginRegionType: Collection<LoginRegionType> = listOf(
        LoginRegionType.Default, LoginRegionType.RegionA, LoginRegionType.RegionB
    ),
    val accountTypes: Collection<LoginAccountType> = listOf(
        LoginAccountType.Secondary, LoginAccountType.Primary,
        LoginAccountType.Tertiary, LoginAccountType.Alpha, LoginAccountType.Beta
    ),
    val createAccountLink: String = ""
) : ViewState
