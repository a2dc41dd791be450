/*
 * Shared blank node-details model: eleven empty strings, five false flags, two empty lists,
 * EmptyStatus, NoAction and edge metadata built from 0 and ManualChannel.
 */
package app.model;

import com.galdenix.wifi.presentation.node.model.NodeDetailsPresentationModel;

import kotlin.collections.CollectionsKt;

public final class NodeDetailsDefaults {
    public static final NodeDetailsPresentationModel DEFAULT_MODEL = new NodeDetailsPresentationModel("", "", "", "", "", "", "", "", "", "", "", false, CollectionsKt.emptyList(), DeviceStatus.EmptyStatus.INSTANCE, new EdgeMetadataPresentationModel(0, ChannelSelection.ManualChannel.INSTANCE), CollectionsKt.emptyList(), false, false, NodeActionState.NoAction.INSTANCE, false, false);
}
