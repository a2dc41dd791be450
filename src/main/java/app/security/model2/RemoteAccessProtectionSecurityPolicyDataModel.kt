/*
 * Policy holder whose realized mode is required, unlike the optional field of the serialized API
 * model.
 */
package app.security.model2

data class RemoteAccessProtectionSecurityPolicyDataModel(
    val mode: RemoteAccessModeData,
    val modeRealized: RemoteAccessProtectionModeData,
    val deviceConfigList: List<DeviceConfigDataModel>,
)
