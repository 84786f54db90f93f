/*
 * Wraps one cell's Variant and renders it as a one-field JSON object for the sheet through a
 * static Jackson mapper shared by all instances.
 */
package kd.fi.bcm.spread.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;
import java.util.Collections;

import kd.fi.bcm.spread.common.variant.Variant;

/**
 * The data of one cell. A new one holds the empty variant, never null.
 */
public class CellData implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private Variant data;

    public CellData() {
        // The cast picks the Variant(Object) constructor for the null.
        this.data = new Variant((Object) null);
    }

    public Variant getData() {
        return data;
    }

    public void setData(Variant data) {
        this.data = data;
    }

    /**
     * The data as a sheet cell object, {"value":...}: a number as a JSON number, a
     * java.util.Date as epoch milliseconds, no data as null. A value the writer cannot render is
     * written as its text.
     */
    public String toJSon() {
        // setData(null) is allowed and renders as {"value":null}.
        Object value = data == null ? null : data.getValue();
        try {
            // A value of 12.5 gives {"value":12.5}.
            return MAPPER.writeValueAsString(Collections.singletonMap("value", value));
        } catch (JsonProcessingException e) {
            // The fallback writes String.valueOf of the value, so the value is always a JSON
            // string there.
            return MAPPER.createObjectNode().put("value", String.valueOf(value)).toString();
        }
    }

    @Override
    public String toString() {
        return String.valueOf(data);
    }
}
