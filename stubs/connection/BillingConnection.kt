// The billing library's BillingClient under the name BillingTask uses; the stand-in is P0.e_2.
package connection

typealias BillingConnection = P0.e_2
