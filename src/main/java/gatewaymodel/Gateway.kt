/*
 * Gives app.device.ui.DeviceInfoUiModel the name Gateway; both names are one type.
 */
package gatewaymodel

typealias Gateway = app.device.ui.DeviceInfoUiModel
