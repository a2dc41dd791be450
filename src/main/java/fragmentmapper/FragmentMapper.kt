package fragmentmapper

/** Injected into the Guard events list, which reads none of its members (the first commit names no member of it). */
class FragmentMapper
