package app.protection.status

object ProtectionStatusMapper {
    /**
     * Pairs the stored protection flags with whether the user denied VPN permission.
     */
    data class MapperInput(
        val protectionStatusConfig: ProtectionStatusConfigDataModel,
        val isUserDeniedVpnPermission: Boolean,
    )
}
