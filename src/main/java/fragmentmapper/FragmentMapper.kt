package fragmentmapper

/** Injected into the Guard events list, which reads none of its members. */
class FragmentMapper
