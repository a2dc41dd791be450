/*
 * Lazily builds one shared pattern for "%s"; IGNORE_CASE also matches "%S".
 */
package com.galdenix.common.extensions

import kotlin.text.Regex
import kotlin.text.RegexOption

val placeholderRegex = lazy {
    Regex("%s", RegexOption.IGNORE_CASE)
}
