/*
 * Wraps an Android Resources instance so it can be passed as one object.
 */
package freeze.mapper

import android.content.res.Resources

class ResourcesHolder (
    val resources: Resources
)
