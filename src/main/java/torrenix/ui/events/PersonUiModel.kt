/*
 * Holds a person's id, name and image; only isVisible can change after creation.
 */
package torrenix.ui.events

import app.devices.ui.ImageSource

data class PersonUiModel(
    var isVisible: Boolean,
    val personId: String,
    val personName: String,
    val personImage: ImageSource
)
