package billingdata

/**
 * What is reported for one purchased product: its SKU details joined with its purchase.
 */
data class ProductInfo(
    val type: ProductType,
    val sku: String,
    val quantity: Int,
    val priceMicros: Long,
    val priceCurrency: String,
    val introductoryPriceMicros: Long,
    val introductoryPricePeriod: Period?,
    val introductoryPriceCycles: Int,
    val subscriptionPeriod: Period?,
    val signature: String,
    val purchaseToken: String,
    val purchaseTime: Long,
    val autoRenewing: Boolean,
    val purchaseOriginalJson: String
)
