/*
 * Helper extension for putting text on the system clipboard.
 */
package app.ui.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.core.content.getSystemService

/**
 * Sets the text as a plain-text primary clip with a fixed label. If no ClipboardManager service is
 * returned, it does nothing.
 */
fun Context.copyToClipboard(text: CharSequence) = getSystemService<ClipboardManager>()?.setPrimaryClip(ClipData.newPlainText("Example Network Password", text))
