// Stand-in for the host platform, written from this project's callers.
package kd.bos.entity;

/** Kinds of runtime metadata rows in the meta tables (column FTYPE). */
public enum RuntimeMetaType {
    Entity(1);

    private final int value;

    RuntimeMetaType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
