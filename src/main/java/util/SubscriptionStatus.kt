/*
 * Constant names are the stored strings, so renaming a constant changes which stored values can be
 * read back.
 */
package util

/**
 * Subscription state stored by name in the app's preferences (C1_2.d) and read back by
 * App.isSubscriptionActive; UNDEFINED stands for nothing stored yet.
 */
enum class SubscriptionStatus {
    ACTIVE, UNACTIVE, UNDEFINED
}
