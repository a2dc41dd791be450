/*
 * Produces display text from a QuarantineState. Only a quarantined state with at least one
 * blacklist entry yields formatted text, and every other case gives an empty string.
 */
package timestamp

import app.common.mapper2.UiMapper
import app.ui.time.TimestampUiMapper
import com.galdenix.common.presentation.time.TimeStampProvider
import quarantine2.QuarantineState

// Mapper that maps the latest time stamp to a human-readable format.
// Dependencies: TimeStampProvider and TimestampUiMapper
// Input: QuarantineState
// Output: String
class LatestTimeStampMapper(
    private val timeStampProvider: TimeStampProvider,
    private val legacyTimeStampPresentationToUiMapper: TimestampUiMapper
) : UiMapper<QuarantineState, String>() {

    /**
     * Any state other than Quarantined returns an empty string, so the result is never null.
     */
    override fun mapInput(input: QuarantineState): String = if (input is QuarantineState.Quarantined) {
        // Takes the largest createdAt in the blacklist. An empty blacklist makes maxOrNull return
        // null, which falls through to the empty string. Otherwise the value is formatted with the
        // standard template and then passed through the UI mapper. For example, createdAt values
        // 100 and 250 format 250.
        input.blacklist
            .map { it.createdAt }
            .maxOrNull()
            ?.let { firstBadConnectionEpochSecond ->
                legacyTimeStampPresentationToUiMapper.map(
                    timeStampProvider.format(
                        TimeStampProvider.Template.StandardTemplate,
                        firstBadConnectionEpochSecond
                    )
                )
            } ?: ""
        } else {
            ""
        }
    }
