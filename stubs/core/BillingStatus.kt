// The billing library's BillingResult under the name RequestBuilder uses; the stand-in is P0.i.
package core

typealias BillingStatus = P0.i
