package jalrolio.mapping

import app.mapping4.PresentationMapper
import app.jalrolio.domain.MiroNexDomainState
import app.jalrolio.presentation.MiroNexState

/**
 * Maps each domain protection state one to one onto the presentation state of the same name.
 */
class ProtectionStateMapper : PresentationMapper<MiroNexDomainState, MiroNexState>() {

    /**
     * The when is exhaustive with no else branch, so adding a domain state fails compilation until
     * it is mapped here, rather than falling back silently.
     */
    override fun map(data: MiroNexDomainState): MiroNexState =
        when (data) {
            MiroNexDomainState.On -> MiroNexState.On
            MiroNexDomainState.Off -> MiroNexState.Off
            MiroNexDomainState.Paused -> MiroNexState.Paused
            MiroNexDomainState.Initializing -> MiroNexState.Initializing
            MiroNexDomainState.Disabled -> MiroNexState.Disabled
            MiroNexDomainState.Unknown -> MiroNexState.Unknown
            MiroNexDomainState.Error -> MiroNexState.Error
            MiroNexDomainState.Loading -> MiroNexState.Loading
            MiroNexDomainState.Updating -> MiroNexState.Updating
            MiroNexDomainState.Enabling -> MiroNexState.Enabling
            MiroNexDomainState.Disabling -> MiroNexState.Disabling
            MiroNexDomainState.Failed -> MiroNexState.Failed
            MiroNexDomainState.None -> MiroNexState.None
        }
}
