/*
 * Ten stateless singletons, one per LTE backup condition; as objects, each state is compared by
 * identity and carries no data.
 */
package ltebackup

import lte.usage.LteBackupState

/* The LTE backup's presentation states, as AdaptLteNetworkSettingsViewModel names them. */
object LteBackupNotSupported : LteBackupState()

object LteBackupNoNodes : LteBackupState()

object LteBackupNodeRequired : LteBackupState()

object LteBackupDeviceRequired : LteBackupState()

object LteBackupReady : LteBackupState()

object LteBackupMaxReached : LteBackupState()

object LteBackupNodeMismatch : LteBackupState()

object LteBackupNotEnabled : LteBackupState()

object LteBackupLoading : LteBackupState()

/**
 * The state ElriTiaState starts in before the settings load.
 */
object LteBackupUnknown : LteBackupState()
