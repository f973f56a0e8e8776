/*
 * Holds constant category strings for the category argument of the logging facades, which loggers
 * such as ConsoleLogger build into the Logcat tag.
 */
package com.zensavik.logging

/** Log categories */
object LCat {
    const val USER_ACTION = "UserAction"
    const val FCM = "FCM"
    const val PAYMENTS = "Payments"
    const val ANALYTICS = "Analytics"
    const val NAVIGATION = "Navigation"
    const val LIFECYCLE = "Lifecycle"
    const val USER_INFO = "UserInfo"
    const val STATE = "State"
    const val API = "Api"
    const val SOCKET = "Socket"
    const val BROADCAST = "Broadcast"
    const val EVENT_BUS = "EventBus"
    const val INVOKES = "Invokes"
    const val EXCEPTION = "Exception"
    const val SYSTEM = "System"
    const val OTHER = "Other"
    const val UTIL = "Util"
}
