/*
 * Holds a sequence area as an A1 range string plus the name of its data area, and moves that range
 * on row or column insertion and deletion through IAdjustRange.doAdjustRange.
 */
package kd.fi.bcm.spread.domain.view.builder;

import java.io.Serializable;

import kd.fi.bcm.spread.domain.view.builder.dynamic.event.AdjustRangeEvent;
import kd.fi.bcm.spread.domain.view.builder.dynamic.event.IAdjustRange;

/**
 * The journal (sequence) area of a data area: the A1 area of the sequence ("start:end") and the
 * data area it belongs to.
 */
public class SequenceInfo implements Serializable, IAdjustRange {

    private static final long serialVersionUID = 1L;

    private String seqArea;
    private String dataArea;

    public SequenceInfo(String seqArea) {
        this.seqArea = seqArea;
    }

    public String getSeqArea() {
        return seqArea;
    }

    public void setDataArea(String dataArea) {
        this.dataArea = dataArea;
    }

    /**
     * Moves both ends of the sequence area. When the area is deleted it becomes the inverted
     * "B1:A1", which its data area then drops.
     */
    @Override
    public void adjustRange(AdjustRangeEvent event) {
        // seqArea must hold "start:end"; splitArr[1] serves both as the end and as the range end.
        String[] splitArr = this.seqArea.split(":");
        // The start gets the range end, so it is dropped only when the end lies in the deleted
        // block too.
        String startPos = doAdjustRange(event, splitArr[0], false, splitArr[1]);
        // A dropped start skips the end's adjustment.
        String endPos = "#".equals(startPos) ? startPos : doAdjustRange(event, splitArr[1], true, splitArr[1]);
        if ("#".equals(startPos) || "#".equals(endPos)) {
            this.seqArea = "B1:A1";
        } else {
            this.seqArea = startPos + ":" + endPos;
        }
    }
}
