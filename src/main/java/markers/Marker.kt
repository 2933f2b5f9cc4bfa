package markers

/** Marks a select clause's data. */
interface Marker
