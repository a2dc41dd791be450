/*
 * Maps whom a freeze schedule is for into a UI model that carries either a literal name or a
 * string resource, and the model turns that into display text when given Resources.
 */
package freezemapper

import android.content.res.Resources
import app.common.mapper2.UiMapper
import app.freeze.subject.FreezeSubjectState
import com.plumewifi.plume.R

/** Whom the schedule being edited is for, as the screen's "Schedule: …" label shows it. */
class FreezeScopePresentationToUiMapper : UiMapper<FreezeSubjectState, FreezeScopePresentationToUiMapper.FreezeScopeUiModel>() {

    /**
     * Person gives a literal name and AtHome a string resource; any other state gets neither, so
     * hasName is false and getDisplayName returns an empty string.
     */
    override fun mapInput(input: FreezeSubjectState): FreezeScopeUiModel = when (input) {
        is FreezeSubjectState.Person -> FreezeScopeUiModel(name = input.name, nameRes = null)
        FreezeSubjectState.AtHome -> FreezeScopeUiModel(name = null, nameRes = R.string.at_home)
        else -> FreezeScopeUiModel(name = null, nameRes = null)
    }

    data class FreezeScopeUiModel(val name: String?, val nameRes: Int?) {
        val hasName: Boolean get() = !name.isNullOrEmpty() || nameRes != null

        fun getDisplayName(resources: Resources): String = name ?: nameRes?.let(resources::getString).orEmpty()
    }
}
