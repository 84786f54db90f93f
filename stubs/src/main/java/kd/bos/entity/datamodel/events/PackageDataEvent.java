// Stand-in for the host platform, written from this project's callers.
package kd.bos.entity.datamodel.events;

/**
 * Raised while a cell value is packed for display; a listener may change the formatted value.
 */
public class PackageDataEvent {

    private Object formatValue;

    public Object getFormatValue() {
        return formatValue;
    }

    public void setFormatValue(Object formatValue) {
        this.formatValue = formatValue;
    }
}
