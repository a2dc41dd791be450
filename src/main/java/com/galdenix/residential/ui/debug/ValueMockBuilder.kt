package com.galdenix.residential.ui.debug

/**
 * Builds a debug value mock: a titled list of labelled options, each running its action when
 * picked; [defaultOption] is the position selected before the user picks one.
 */
class ValueMockBuilder<T>(private val defaultOption: Int) {

    private val options = mutableListOf<Pair<String, () -> Unit>>()
    private var titleText = ""

    val selectionValueBuilder: ValueMockBuilder<T>
        get() = this

    fun addOption(label: String, action: () -> Unit): ValueMockBuilder<T> = apply { options += label to action }

    fun setTitleText(title: String): ValueMockBuilder<T> = apply { titleText = title }

    fun build(): ValueMock<T> = ValueMock(titleText, options.toList(), defaultOption)
}

class ValueMock<T>(val titleText: String, val options: List<Pair<String, () -> Unit>>, val defaultOption: Int)
