/*
 * Label naming the main menu state as a logged object.
 */
package com.pellatro.logging.consts

object ObjectType {
    const val MAIN_MENU_STATE = "Main menu state"
}
