package app.domain.mapper

/** Base of the mappers that turn a screen model back into the model it was made from; [map] runs [mapInternal]. */
abstract class BiDirectionalMapper<in INPUT, out OUTPUT> {

    fun map(input: INPUT): OUTPUT = mapInternal(input)

    protected abstract fun mapInternal(input: INPUT): OUTPUT
}
