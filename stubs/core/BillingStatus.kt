// The billing library's BillingResult under the name its callers in core use; the stand-in is P0.i.
package core

typealias BillingStatus = P0.i
