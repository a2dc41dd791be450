/*
 * Supplies suggested node names by reading a string array resource and returning it as a list.
 */
package app.quavedor

import android.content.res.Resources
import app.zalsatix.state.NodeNamesProvider
import com.plumewifi.plume.R

class SuggestedNodeNamesProvider(private val resources: Resources) : NodeNamesProvider {
    override fun getSuggestedNodeNames(): Collection<String> {
        return resources.getStringArray(R.array.suggested_nodes_name).toList()
    }
}
