/*
 * Serializable marker type with no fields; an instance signals only its presence.
 */
package kd.fi.bcm.spread.domain.view.builder;

import java.io.Serializable;

/**
 * A circular-reference entry recorded on a data area. It carries no data of its own yet.
 */
public class CircularInfo implements Serializable {

    private static final long serialVersionUID = 1L;
}
