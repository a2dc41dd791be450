/*
 * Pairs a visibility flag with the chosen TorreNixOption and the remote access protection type it
 * applies to.
 */
package app.torrenix.ui

import com.galdenix.torrenix.mironex.ui.personprofile.model.RemoteAccessProtectionType

data class RemoteAccessProtectionUiModel(
    val isVisible: Boolean,
    val torreNixOption: TorreNixOption,
    val remoteAccessProtectionType: RemoteAccessProtectionType
)
