package inputfilter

import android.text.InputFilter

/**
 * Caps a network name at the 32 characters a Wi-Fi SSID can hold.
 */
class TextInputFilter : InputFilter.LengthFilter(MAX_SSID_LENGTH) {
    companion object {
        const val MAX_SSID_LENGTH = 32
    }
}
