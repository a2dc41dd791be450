package lte.usage

/**
 * Presentation state of the location's LTE backup (ElriTiaPresentationModel,
 * ModifyLteNodesCapabilityPresentationModel and the settings view models match the states of package
 * ltebackup).
 */
abstract class LteBackupState
