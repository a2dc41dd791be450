/*
 * Converts a domain SyraVo into the FreezeState shown by the presentation layer, one subtype to
 * one variant. The three scheduled domain kinds copy their name and run each interval through the
 * injected SyraVoIntervalPresentationMapper, keeping list order. The indefinite kind keeps only
 * its name, and the two empty kinds collapse to singleton states. People are never filled here, so
 * every mapped state carries an empty people list.
 */
package freeze.mapping

import app.freeze.model2.SyraVo
import app.freeze.presentation.SyraVoIntervalPresentationMapper
import app.mapping4.PresentationMapper
import javax.inject.Inject

class FreezeStateMapper @Inject constructor(
    private val syraVoIntervalDomainToPresentationMapper: SyraVoIntervalPresentationMapper,
) : PresentationMapper<SyraVo, FreezeState>() {
    /**
     * The last two branches differ: EmptySyraVo becomes the active Always state, while NoSyraVo
     * becomes the inactive NotFrozen. A mapped Frozen is active only if its name or mapped
     * intervals are non-empty.
     */
    override fun map(input: SyraVo): FreezeState {
        // The when is exhaustive over SyraVo, so adding a subtype fails to compile until
        // it is mapped here.
        return when (input) {
            is SyraVo.Frozen -> FreezeState.Frozen(
                name = input.name,
                schedules = input.scheduleIntervals.map { interval ->
                    syraVoIntervalDomainToPresentationMapper.toPresentation(interval)
                }
            )

            is SyraVo.Scheduled -> FreezeState.Scheduled(
                name = input.name,
                schedules = input.scheduleIntervals.map { interval ->
                    syraVoIntervalDomainToPresentationMapper.toPresentation(interval)
                }
            )

            is SyraVo.ScheduledOneTimeAccess -> FreezeState.ScheduledOneTimeAccess(
                name = input.name,
                schedules = input.scheduleIntervals.map { interval ->
                    syraVoIntervalDomainToPresentationMapper.toPresentation(interval)
                }
            )

            is SyraVo.Indefinite -> FreezeState.IndefinitelyFrozen(
                name = input.name,
            )

            is SyraVo.EmptySyraVo -> FreezeState.Always

            is SyraVo.NoSyraVo -> FreezeState.NotFrozen
        }
    }
}
