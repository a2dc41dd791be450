/*
 * Lets gatewaymodel code use app.device.model.DeviceInfoDomain by this short name.
 */
package gatewaymodel

typealias DeviceInfoDomain = app.device.model.DeviceInfoDomain
