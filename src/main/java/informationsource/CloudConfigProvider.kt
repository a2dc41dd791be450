package informationsource

import ui.information.InformationState

/** The information link of the Wi-Fi check step (implemented by CloudConfigStateSource). */
interface CloudConfigProvider {
    val state: InformationState
}
