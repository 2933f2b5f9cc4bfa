package api

/** A client of a Play services API; its calls are tagged with [tag]. */
open class ApiInstance(@JvmField val tag: String?)
