/*
 * Holds one Resources instance as a read-only property for passing along.
 */
package app.onboarding.nav

import android.content.res.Resources

class ResourcesHolder(
    val resources: Resources,
)
