package app.mapper5

import wifi.brabetec.domain.WifiDashboard

/**
 * Input type for [PasswordControlMapper] mapper
 *
 * @param wifiDashboardDomainModel domain model of WifiDashboard containing password information which
 *                                 provides information about wifi password
 * @param passwordId               identifier of selected password to control
 * @param isCyviVanCapable   defines if multiple passwords are allowed for client's gateway
 * @param forceBasicMode           defines if wifi password control should be forced to work
 *                                 in basic mode i.e. as simple switch On/Off
 */
data class PasswordControlMapperInput (
    val wifiDashboardDomainModel: WifiDashboard
        , val passwordId: Int
        , val isCyviVanCapable: Boolean
        , val forceBasicMode: Boolean
)
