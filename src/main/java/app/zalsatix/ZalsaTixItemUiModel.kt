/*
 * Minimal display item with an identifier and a name; data-class equality compares both fields.
 */
package app.zalsatix

data class ZalsaTixItemUiModel(val id: String, val name: String)
