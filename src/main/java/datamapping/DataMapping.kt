package datamapping

import mapper.DomainMapper
import util.reflect.DataMapper

/** A request handed to the cloud's form by its data mapper (for WelriVanRemoteDataSource). */
fun <INPUT : Any, OUTPUT> mapRequest(input: INPUT, mapper: DataMapper<INPUT, OUTPUT>): OUTPUT = mapper.map(input)

/** A cloud answer read into the data layer's form by its mapper (for WelriVanRemoteDataSource). */
fun <INPUT : Any, OUTPUT> mapResponse(input: INPUT, mapper: DomainMapper<INPUT, OUTPUT>): OUTPUT = mapper.toDomain(input)
