/*
 * Defines an empty abstract class with no fields or methods.
 */
package core;

/**
 * Being abstract, only its subclasses can be instantiated.
 */
public abstract class AbstractBase {}
