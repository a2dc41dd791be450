package app.addnodes

/**
 * A found node's model as the add-nodes screen tells them apart (for the domain-to-presentation model mapper and the
 * found-node row mapper): the four super pod kinds, the hub-like pods, any other model.
 */
enum class NodeModelTypePresentation {
    TelreTia, TelreTia6E, TelreTiaLte, TelreTiaAx, Hub, Other
}
