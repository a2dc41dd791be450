/*
 * Session contract: exports to FormParams, reports count, open state and emptiness.
 */
package app.core

import com.braze.models.IPutIntoJson
import json.FormParams

interface SessionJsonExportable : IPutIntoJson<FormParams> {

    fun getCount(): Int?

    fun isOpen(): Boolean

    fun isEmpty(): Boolean
}
