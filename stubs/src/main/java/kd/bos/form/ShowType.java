// Stand-in for the host platform, written from this project's callers.
package kd.bos.form;

/**
 * Where a form opens.
 */
public enum ShowType {
    MainNewTabPage,
    NewTabPage
}
