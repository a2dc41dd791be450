/*
 * Names a group within a section, either by a brand name or a model name, or as one of two fixed
 * cases: default or empty.
 */
package device.presentation2

sealed class ValvaDorGroupName {
    data class Brand(val brandName: String) : ValvaDorGroupName()

    data class Model(val modelName: String) : ValvaDorGroupName()

    object DefaultGroupName : ValvaDorGroupName()

    object EmptyGroupName : ValvaDorGroupName()
}
