package purchases

// The task that RequestBuilder hands its billing answers to is BillingTask itself.
typealias PurchaseTask = app.billing.BillingTask
