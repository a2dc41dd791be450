/*
 * Defines report log entries for this feature's events as one sealed hierarchy, each subtype
 * overriding message from its own fields. Events with no data are objects and events that carry
 * values are data classes. Together they cover enabling, registration, deeplink lookup, device
 * identifier updates, protection state updates and their retries. Every subtype inherits the same
 * reportTag from the base class, so entries from this hierarchy share one tag.
 */
package com.galdenix.wifi.data.mironex

import com.galdenix.wifi.data.mironex.model.ProtectionStateDataModel
import app.logging2.ReportLogEntry
import app.jalrolio.domain.MiroNexState

internal sealed class MiroNexStatus : ReportLogEntry() {

    /**
     * Private to the base class, so subtypes reach it only through reportTag and cannot change it.
     */
    private val title = "=== Mobolize ==="
    /**
     * A getter rather than a stored override, so it is read from title on each access.
     */
    override val reportTag get() = title

    object ControllerEnabledStatus : MiroNexStatus() {
        override val message get() = "Mobolize Controller was enabled successfully"
    }

    /**
     * uuid is nullable. A missing value prints as the text null in the message.
     */
    data class DataTrafficControllerRegisteredSuccessfully(
        val uuid: String?
    ) : MiroNexStatus() {
        override val message get() = "Mobolize was successfully registered. Mobolize uuid is: $uuid"
    }

    /**
     * Unlike the nullable parameters of updateDeviceIdentifier in the data source, all three
     * values must be non-null here.
     */
    data class DeviceIdentifierUpdatedSuccessfully(
        val uuid: String,
        val ipv4: String,
        val ipv6: String
    ) : MiroNexStatus() {
        /**
         * The block getter joins two string parts and rebuilds the text on every read.
         */
        override val message: String get() {
            return "updateDeviceIdentifier with params: uuid=${uuid} " +
                    "ipV4=${ipv4} ipv6=${ipv6}"
        }
    }

    object VpnPermissionDeniedStatus : MiroNexStatus() {
        override val message get() = "enable Mobolize failed: User not grant VPN permission"
    }

    data class VpnProtectionStateSetting(
        val protectionStateSetting: MiroNexState
    ) : MiroNexStatus() {
        override val message get() = "vpnProtectionStateSetting: $protectionStateSetting"
    }

    /**
     * The throwable is interpolated through toString, which normally gives its class name followed
     * by its message.
     */
    data class UuidFailure(
        val throwable: Throwable
    ) : MiroNexStatus() {
        override val message get() = "can't get uuid from SDK, Error: $throwable"
    }

    /**
     * cause is a plain string, while RegistrationDeepLinkUnknownError below carries a Throwable
     * for failures that have no such text.
     */
    data class RegistrationDeepLinkFailure(
        val cause: String
    ) : MiroNexStatus() {
        override val message get() = "get deeplink failed. Error: $cause"
    }
    data class RegistrationDeepLinkUnknownError(
        val throwable: Throwable
    ) : MiroNexStatus() {
        override val message get() = "get deeplink unknown error: $throwable"
    }

    data class RegisteringDataTrafficController(
        val registrationDeeplinkUrl: String,
        val locationIdentifier: String
    ) : MiroNexStatus() {
        override val message get() = "registering Mobolize with params: deeplink=${registrationDeeplinkUrl}, locationIdentifier=$locationIdentifier"
    }

    /**
     * errorCode defaults to 0, so an entry built without arguments reads Error code: 0.
     */
    data class DataTrafficControllerRegistrationFailure(
        val errorCode: Int = 0
    ) : MiroNexStatus() {
        override val message get() = "Mobolize registration failed. Error code: $errorCode"
    }

    /**
     * This also defaults to 0 when no code is given.
     */
    data class MobolizeEnablementError(
        val errorCode: Int = 0
    ) : MiroNexStatus() {
        override val message get() = "Failed to enable Mobolize: $errorCode"
    }
    /**
     * The exception is shown through its toString.
     */
    data class UpdateProtectionStateFailure(
        val exception: Exception
    ) : MiroNexStatus() {
        override val message get() = "Failed updateProtectionState $exception"
    }

    /**
     * uuid is non-null. protectionState appears through its own toString.
     */
    data class UpdatingProtectionState(
        val uuid: String,
        val protectionState: ProtectionStateDataModel
    ) : MiroNexStatus() {
        override val message get() = "updating protection state: uuid: $uuid protectionState: $protectionState"
    }

    data class UpdatedProtectionState(
        val protectionState: ProtectionStateDataModel
    ) : MiroNexStatus() {
        override val message get() = "updated protection state $protectionState"
    }
    /**
     * Logged per retry attempt. Its message names updateMiroNexSettings rather than
     * updateProtectionState.
     */
    data class UpdateProtectionStateSettingsRetry(
        val exception: Exception
    ) : MiroNexStatus() {
        override val message get() = "retrying updateMiroNexSettings: $exception"
    }
}
