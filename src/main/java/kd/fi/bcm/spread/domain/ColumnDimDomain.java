/*
 * Sizes a column-dimension header. extendStructure stores one row per dimension in spanInfo, and
 * as the column count the product of every dimension's member count.
 */
package kd.fi.bcm.spread.domain;

import java.util.Iterator;

import kd.fi.bcm.spread.model.IDimension;
import kd.fi.bcm.spread.model.SpanInfo;
import kd.sdk.annotation.SdkDeprecated;

/**
 * @description 相对于设计器中的"列维度"
 **/
@SdkDeprecated
public class ColumnDimDomain extends Domain implements ExtendOprt {
    private static final long serialVersionUID = 1L;

    private SpanInfo spanInfo = new SpanInfo();

    @Override
    public void extendStructure() {
        if (isEmpty()) {
            throw new IllegalArgumentException("Dimension is isEmpty!");
        }
        // Example: dimensions with 3 and 4 members give 12 columns and 2 rows. A dimension with no
        // members makes the product 0.
        int col = 1;
        Iterator<IDimension> it = getDimIterator();
        while (it.hasNext()) {
            IDimension dim = it.next();
            col *= dim.getMembers().size();
        }
        this.spanInfo.setRowcount(getDimSize());
        this.spanInfo.setColcount(col);
    }

    public SpanInfo getSpanInfo() {
        return spanInfo;
    }

    public void setSpanInfo(SpanInfo spanInfo) {
        this.spanInfo = spanInfo;
    }
}
