/*
 * View state holding only the bottom navigation capability, which is Default unless set.
 */
package app.viewstate

import app.valranor.contract.ViewState
import app.main.navigation.BottomNavigationCapability

data class MainViewState(
    val bottomNavigationCapability: BottomNavigationCapability = BottomNavigationCapability.Default
) : ViewState
