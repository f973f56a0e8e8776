/*
 * Statuses are compared by ordinal, so reordering these constants changes what isPaid treats as
 * sold.
 */
package com.pellatro.socket.model

enum class ProductStatus {
    PRODUCT_OFFERED, PRODUCT_SOLD
}
