package app.graph.listener

import app.graph.view.SelectedScreenCoordinatorModel

/**
 * Told when a bar of an interactable graph is selected (with its index and screen rect) or when a
 * touch lands outside the plotted area.
 */
interface SelectionListener {
    fun onSelected(coordinator: SelectedScreenCoordinatorModel)
    fun onCleared()
}
