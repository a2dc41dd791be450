/*
 * Makes the app's device info domain model available under this package's name.
 */
package gatewaydata

typealias DeviceInfoDomain = app.device.model.DeviceInfoDomain
