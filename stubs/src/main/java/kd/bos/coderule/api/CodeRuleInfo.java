// Stand-in for the host platform, written from this project's callers.
package kd.bos.coderule.api;

/**
 * The numbering rule of an entity: a fixed prefix followed by a zero-padded serial number.
 */
public class CodeRuleInfo {

    private final String entityNumber;

    private final String prefix;

    private final int serialLength;

    public CodeRuleInfo(String entityNumber, String prefix, int serialLength) {
        this.entityNumber = entityNumber;
        this.prefix = prefix == null ? "" : prefix;
        this.serialLength = serialLength;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getSerialLength() {
        return serialLength;
    }

    /**
     * The number for a serial, e.g. prefix "" and length 4 give "0012" for 12.
     */
    public String format(long serial) {
        return prefix + String.format("%0" + serialLength + "d", serial);
    }
}
