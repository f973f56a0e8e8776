/*
 * Empty abstract class; it declares no fields, constructors or methods.
 */
package com.pellatro;

public abstract class PlaceholderBase16 {}
