/*
 * Extras whose map starts with another Extras' entries, by default those of EmptyExtras.INSTANCE.
 */
package app.extras

class MutableExtras : Extras {
    constructor() : this(EmptyExtras.INSTANCE)
    constructor(initialExtras: Extras) : super() {
        map.putAll(initialExtras.map)
    }
}
