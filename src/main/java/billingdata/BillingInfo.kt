package billingdata

/**
 * One purchase from the history, by SKU; [sendTime] is when it was last reported, 0 if never.
 */
data class BillingInfo(
    val type: ProductType,
    val sku: String,
    val purchaseToken: String,
    val purchaseTime: Long,
    var sendTime: Long
)
