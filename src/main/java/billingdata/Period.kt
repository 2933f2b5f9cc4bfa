/*
 * Parses store period strings of one number and one unit letter into a Period value.
 */
package billingdata

/**
 * A billing period as the store writes it (ISO 8601, e.g. P1W): [number] of [timeUnit].
 */
data class Period(val number: Int, val timeUnit: TimeUnit) {
    enum class TimeUnit {
        DAY,
        WEEK,
        MONTH,
        YEAR
    }

    companion object {
        // Null for an empty or unreadable period.
        @JvmStatic
        fun parse(period: String): Period? {
            // The whole string must match: "P1W" gives 1 WEEK, while "P1Y2M" or "p1w" give null;
            // digits past the Int range make toInt throw.
            val match = Regex("P(\\d+)([DWMY])").matchEntire(period) ?: return null
            val unit = when (match.groupValues[2]) {
                "D" -> TimeUnit.DAY
                "W" -> TimeUnit.WEEK
                "M" -> TimeUnit.MONTH
                else -> TimeUnit.YEAR
            }
            return Period(match.groupValues[1].toInt(), unit)
        }
    }
}
