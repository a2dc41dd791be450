/*
 * Screen state holding one nickname string, empty until a value is supplied.
 */
package device.viewstate

import app.valranor.contract.ViewState

data class UpdateDeviceNicknameViewState(
    val deviceNickname: String = ""
) : ViewState
