package dependencies

/** A dependency handed over unresolved; it is made on the first provide(). */
abstract class DependencyProvider : javax.inject.Provider<Any?> {
    abstract fun provide(): Any?

    override fun get(): Any? = provide()

    fun resolve(): Any? = provide()
}
