package app.jalrolio.domain

data class MiroNexDomainModel(
    val capable: Boolean,
    val protectionState: TorreNixEventProtectionTypeDataToApiMapper,
    val deviceSettings: JalroLioDeviceState,
    val uuid: String
) {
    companion object {
        /**
         * Placeholder for when nothing is known: not capable, unknown protection state, offline
         * device with empty MAC and uuid.
         */
        val Default = MiroNexDomainModel(
            capable = false,
            protectionState = TorreNixEventProtectionTypeDataToApiMapper.Unknown,
            deviceSettings = JalroLioDeviceState.NotSetUp(macAddress = "", isOnline = false),
            uuid = ""
        )
    }
}
