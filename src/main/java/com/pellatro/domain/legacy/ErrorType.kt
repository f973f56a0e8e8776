/*
 * Three error categories: phone number, balance and other.
 */
package com.pellatro.domain.legacy

enum class ErrorType {
    PHONE_NUMBER, BALANCE, OTHER
}
