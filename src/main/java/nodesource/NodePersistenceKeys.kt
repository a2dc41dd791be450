package nodesource

import app.data.repository.KeyedValue
import com.galdenix.wifi.data.node.model.NodeDetailsDataModel

/** Where the location's nodes are kept between runs. */
object NodePersistenceKeys {

    /** The nodes as last fetched from the cloud. */
    val nodesKey: KeyedValue<Collection<NodeDetailsDataModel>> =
        object : KeyedValue<Collection<NodeDetailsDataModel>>("nodes", null) {}
}
