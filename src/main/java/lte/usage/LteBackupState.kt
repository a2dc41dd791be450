package lte.usage

/**
 * Presentation state of the location's LTE backup (written from its callers: ElriTiaPresentationModel,
 * ModifyLteNodesCapabilityPresentationModel and the settings view models match the states of
 * package ltebackup).
 */
abstract class LteBackupState
