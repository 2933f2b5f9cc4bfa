package common

/** The parameter a select clause is registered with. */
interface Parameter
