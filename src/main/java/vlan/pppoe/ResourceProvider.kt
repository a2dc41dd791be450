/*
 * Wraps an Android Resources instance in a single public property.
 */
package vlan.pppoe

import android.content.res.Resources

class ResourceProvider(
    val resources: Resources
)
