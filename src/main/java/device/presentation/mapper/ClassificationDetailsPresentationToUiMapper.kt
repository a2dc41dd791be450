// Written for the build (the first commit calls it from RoomAssignmentUpdater but holds no copy): a chosen category,
// brand or model name as the device type's optional value; a blank name (nothing chosen) is unset (chosen here).
package device.presentation.mapper

import app.optional.Optional
import app.optional.toPresentation

object ClassificationDetailsPresentationToUiMapper {

    fun map(input: String): Optional<String> = input.ifBlank { null }.toPresentation()
}
