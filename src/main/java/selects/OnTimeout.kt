package selects

/** A select clause that is chosen once [timeMillis] milliseconds have passed. */
class OnTimeout(@JvmField val timeMillis: Long)
