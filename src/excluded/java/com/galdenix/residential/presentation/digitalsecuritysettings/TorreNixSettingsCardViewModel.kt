/*
 * Shows and saves one set of TorreNix settings for a card, keeping them in a
 * TorreNixSettingsViewState. fetchTorreNixSettings loads settings for a given context and replaces
 * the whole state. Each setter copies the settings held in state with one field changed and sends
 * them to saveTorreNixSettings. saveTorreNixSettings pairs them with dataContext and runs the
 * update use case. Only a successful save writes the new settings back into state, and errors from
 * either use case go to notifyError.
 */
package com.galdenix.residential.presentation.digitalsecuritysettings

import app.valranor.contract.ErrorState
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.wifi.domain.settings.torrenix.usecase.GetTorreNixSettingsUseCase
import com.galdenix.wifi.domain.settings.torrenix.usecase.UpdateTorreNixSettingsUseCase
import com.galdenix.wifi.presentation.torrenix.model.DataContextPresentationModel
import app.tracing.Logger2 as ErrorLogger
import jg0.TorreNixSettings
import nd0.TorreNixSettingsViewState
import od0.TorreNixContextToRequestPresentationToDomainMapper
import od0.TorreNixSettingsContextualDomainToPresentationMapper
import od0.UpdateTorreNixSettingsRequestPresentationToDomainMapper
import pd0.ContentAccessPresentationModel
import kotlinx.coroutines.CoroutineScope as UseCaseExecutorKey
import app.valranor.contract.ViewState
import app.torrenix.DomainExceptionToPresentationExceptionMapper as GeneralDomainToPresentationExceptionMapper

class TorreNixSettingsCardViewModel(
    private val getTorreNixSettingsUseCase: GetTorreNixSettingsUseCase,
    private val updateTorreNixSettingsUseCase: UpdateTorreNixSettingsUseCase,
    private val updateTorreNixSettingsRequestPresentationToDomainMapper: UpdateTorreNixSettingsRequestPresentationToDomainMapper,
    private val torreNixSettingsContextualDomainToPresentationMapper: TorreNixSettingsContextualDomainToPresentationMapper,
    private val torreNixContextToRequestPresentationToDomainMapper: TorreNixContextToRequestPresentationToDomainMapper,
    useCaseExecutorProvider: (key: UseCaseExecutorKey) -> UseCaseExecutor,
    errorLogger: ErrorLogger,
    generalDomainToPresentationExceptionMapper: GeneralDomainToPresentationExceptionMapper
) : BaseViewModel<ViewState, ErrorState>(useCaseExecutorProvider, errorLogger, generalDomainToPresentationExceptionMapper) {

    /**
     * Every save uses this context. It starts as Location; the card view sets it to the context it
     * fetches for, and to the new owner's context after an assignment change.
     */
    var dataContext: DataContextPresentationModel = DataContextPresentationModel.Location

    /**
     * Each setter casts the current state, so it must be a TorreNixSettingsViewState or the
     * cast throws. Each change is built from the last saved or fetched settings, so an edit still
     * in flight is not merged into the next one.
     */
    fun setIotProtection(isEnabled: Boolean) {
        applySettings(
            (currentViewState() as TorreNixSettingsViewState).torreNixSettings
                .copy(isIotProtectionEnabled = isEnabled)
        )
    }

    fun setEnableMode(enable: ContentAccessPresentationModel) {
        applySettings(
            (currentViewState() as TorreNixSettingsViewState).torreNixSettings
                .copy(enable = enable)
        )
    }

    /**
     * Goes straight to saveTorreNixSettings rather than through applySettings, which only forwards
     * there, so the result is the same as for the other setters.
     */
    fun setAdBlocking(isEnabled: Boolean) {
        saveTorreNixSettings(
            (currentViewState() as TorreNixSettingsViewState).torreNixSettings
                .copy(isAdBlockingEnabled = isEnabled)
        )
    }

    fun setLanreRia(isEnabled: Boolean) {
        applySettings(
            (currentViewState() as TorreNixSettingsViewState).torreNixSettings
                .copy(isLanreRiaEnabled = isEnabled)
        )
    }

    /**
     * A default TorreNixSettingsViewState means the setters' casts succeed even before any fetch,
     * but their edits then start from the constructor's default settings.
     */
    override fun initialState(): ViewState = TorreNixSettingsViewState()

    /**
     * The given model only shapes this request and is not stored in dataContext, so later saves
     * still use whatever dataContext holds.
     */
    fun fetchTorreNixSettings(model: DataContextPresentationModel) {
        useCaseExecutor.execute(
            getTorreNixSettingsUseCase,
            torreNixContextToRequestPresentationToDomainMapper.map(model),
            { context ->
                val settingsContext =
                    torreNixSettingsContextualDomainToPresentationMapper.toPresentation(context)
                // The state is replaced outright, so settings, context and isFetched all come from
                // this response. isFetched is true only when the returned context reports itself
                // as assigned.
                updateState {
                    TorreNixSettingsViewState(
                        torreNixSettings = settingsContext.settings(),
                        torreNixSettingsContext = settingsContext,
                        isFetched = context.isAssigned()
                    )
                }
            },
            ::notifyError
        )
    }

    /**
     * Delegates to saveTorreNixSettings with no extra step.
     */
    fun applySettings(torreNixSettings: TorreNixSettings) {
        saveTorreNixSettings(torreNixSettings)
    }

    fun saveTorreNixSettings(torreNixSettings: TorreNixSettings) {
        // dataContext is read once, when the request is built, so changing it while a save is in
        // flight does not redirect that save. On failure the state is left untouched and keeps the
        // previous settings.
        useCaseExecutor.execute(
            updateTorreNixSettingsUseCase,
            UpdateTorreNixSettingsRequestPresentationToDomainMapper.Request(
                torreNixSettings,
                dataContext
            ).let(updateTorreNixSettingsRequestPresentationToDomainMapper::map),
            {
                // Inside updateState, torreNixSettingsContext and isFetched are read from
                // the current state, so only the settings change.
                updateState {
                    // The success value is ignored and the state takes the settings that were
                    // sent, not anything the update returns.
                    TorreNixSettingsViewState(
                        torreNixSettings,
                        torreNixSettingsContext,
                        isFetched
                    )
                }
            },
            ::notifyError
        )
    }
}
