/*
 * Product kinds for billing records: INAPP, SUBS, or UNKNOWN.
 */
package billingdata

enum class ProductType {
    INAPP,
    SUBS,
    UNKNOWN
}
