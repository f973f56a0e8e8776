package com.pellatro.model;

import java.util.ArrayList;

/**
 * A result that arrives as a JSON array and whose content is not read.
 */
public class EmptyArrayResponse extends ArrayList<Object> {
}
