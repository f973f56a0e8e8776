package com.pellatro.model;

/**
 * A result that carries no fields.
 */
public class EmptyResponse {
}
