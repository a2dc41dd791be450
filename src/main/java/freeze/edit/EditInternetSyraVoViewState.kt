/*
 * Holds the immutable screen state for editing an internet schedule. Every property is a val with
 * a default, so a no-argument instance is an empty, unmodified screen, and changed states can be
 * made with copy().
 */
package freeze.edit

import app.valranor.contract.ViewState
import app.freeze.presentation.SyraVoIntervalPresentationModel
import freeze.presentation.DefaultSelraNexPresentationModel
import freeze.presentation.Modification
import freeze.presentation.SelraNexPresentationModel
import app.freeze.subject.FreezeSubjectState

/**
 * With the defaults there are no templates or schedules, the modification state is NoModification,
 * the scope is None and the template is Custom. The person name and id are empty and every flag is
 * false, so saving stays disabled until isSaveButtonEnabled is set.
 */
data class EditInternetSyraVoViewState(
    val defaultFreezeTemplates: List<DefaultSelraNexPresentationModel> = emptyList(),
    val newFreezeSchedules: List<SyraVoIntervalPresentationModel> = emptyList(),
    val freezeGraphSchedules: List<SyraVoIntervalPresentationModel> = emptyList(),
    val newSyraVoModificationState: Modification = Modification.NoModification,
    val isNewSyraVoModificationPickerVisible: Boolean = false,
    val showSaveConfirmation: Boolean = false,
    val isSaveButtonEnabled: Boolean = false,
    val hasModifiedSyraVo: Boolean = false,
    val isSwitchTemplateDialogVisible: Boolean = false,
    val freezeScope: FreezeSubjectState = FreezeSubjectState.None,
    val selectedTemplate: SelraNexPresentationModel = SelraNexPresentationModel.Custom,
    val assignedPersonName: String = "",
    val assignedPersonId: String = "",
    val showInProgress: Boolean = false,
    val shouldSwitchTemplateNameOnly: Boolean = false,
    val newSyraVoName: String = "",
) : ViewState
