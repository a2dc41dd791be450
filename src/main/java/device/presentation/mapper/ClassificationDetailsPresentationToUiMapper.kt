// A picked category, brand or model name as the device type's optional value (for RoomAssignmentUpdater); a blank
// name (nothing picked) is unset.
package device.presentation.mapper

import app.optional.Optional
import app.optional.toPresentation

object ClassificationDetailsPresentationToUiMapper {

    fun map(input: String): Optional<String> = input.ifBlank { null }.toPresentation()
}
