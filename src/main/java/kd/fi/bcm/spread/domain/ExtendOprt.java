/*
 * Implementers build their grid structure when extendStructure is called.
 */
package kd.fi.bcm.spread.domain;

/**
 * A domain that expands its dimensions into a grid and records the resulting span.
 */
public interface ExtendOprt {

    void extendStructure();
}
