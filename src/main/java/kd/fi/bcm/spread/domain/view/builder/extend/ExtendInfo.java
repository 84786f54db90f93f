/*
 * Value holder pairing an extension model number with the float dimension numbers, set once
 * through the constructor.
 */
package kd.fi.bcm.spread.domain.view.builder.extend;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Marks a data area as an extended-dimension area: the number of its extension model and the
 * numbers of the dimensions that float in it.
 */
public class ExtendInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String extModelNumber;
    private List<String> floatDimNums;

    /**
     * A null list is kept as an empty one.
     */
    public ExtendInfo(String extModelNumber, List<String> floatDimNums) {
        this.extModelNumber = extModelNumber;
        // A non-null list is stored as given, not copied, so changes made through the caller's
        // list or through getFloatDimNums show here.
        this.floatDimNums = floatDimNums == null ? new ArrayList<>(4) : floatDimNums;
    }

    public String getExtModelNumber() {
        return extModelNumber;
    }

    public List<String> getFloatDimNums() {
        return floatDimNums;
    }
}
