package core

/** Header names and values in the order they are added; names match case-insensitively. */
class HeaderListBuilder {
    private val headers = ArrayList<Pair<String, String>>()

    fun removeAll(name: String?) {
        // Removes every entry whose name matches, ignoring case; a null name matches none.
        headers.removeAll { it.first.equals(name, ignoreCase = true) }
    }

    fun addLenient(name: String?, value: String) {
        // A null name is stored as an empty string and the value is trimmed. Duplicates are kept,
        // so call removeAll first to replace a header.
        headers.add(Pair(name ?: "", value.trim()))
    }

    /**
     * Returns a copy, so later changes to the builder do not alter a list already built.
     */
    fun build(): List<Pair<String, String>> = ArrayList(headers)
}
