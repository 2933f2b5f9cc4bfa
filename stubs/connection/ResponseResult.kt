// The billing library's BillingResult under the name BillingTask uses; the stand-in is P0.i.
package connection

typealias ResponseResult = P0.i
