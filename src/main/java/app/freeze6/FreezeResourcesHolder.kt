/*
 * Holds an Android Resources instance as a read-only public property.
 */
package app.freeze6

import android.content.res.Resources

class FreezeResourcesHolder(
    val resources: Resources
)
