package mapperext

import apimapping.DataToApiMapper
import mapper.DomainMapper

/** Maps this data model to its API model with [mapper]. */
fun <INPUT : Any, OUTPUT> INPUT.mapToApiModel(mapper: DataToApiMapper<INPUT, OUTPUT>): OUTPUT =
    mapper.toApiModel(this)

/** Maps each API model of this collection to its data model with [mapper], keeping the order. */
fun <INPUT : Any, OUTPUT> Collection<INPUT>.toDataModels(mapper: DomainMapper<INPUT, OUTPUT>): List<OUTPUT> =
    map { mapper.map(it) }

/** Maps this data model to its API model with a plain data [mapper]. */
fun <INPUT : Any, OUTPUT> INPUT.mapToApiModel(mapper: util.reflect.DataMapper<INPUT, OUTPUT>): OUTPUT =
    mapper.map(this)

/** Maps this API model to its data model with [mapper]. */
fun <INPUT : Any, OUTPUT> INPUT.mapWith(mapper: DomainMapper<INPUT, OUTPUT>): OUTPUT =
    mapper.toDomain(this)
