/*
 * Adds nothing to BaseItem beyond being a distinct type.
 */
package com.pellatro.socket.model;

public class Minute extends BaseItem {
}
