// Stand-in for the host platform, written from this project's callers.
package kd.bos.form.control;

/**
 * A control of a form.
 */
public class Control {
}
