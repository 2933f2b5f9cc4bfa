package m4

/** A select clause that is chosen once [a] milliseconds have passed. */
class b_2(@JvmField val a: Long)
