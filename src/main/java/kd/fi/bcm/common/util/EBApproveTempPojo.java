/*
 * Serializable, mutable data holder for one dimension entry: the strings Dimension, DimensionName,
 * DimensionId, Dimid, dimName and dimNumber, plus a file key, an integer scope and a parent id.
 * The two argument constructors fill different subsets and leave the rest at their defaults. The
 * setters let callers fill or change any field afterwards.
 */
package kd.fi.bcm.common.util;

import java.io.Serializable;

import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class EBApproveTempPojo implements Serializable {
    /**
     * Kept fixed so serialized instances stay readable; changing it makes previously serialized
     * copies fail to deserialize.
     */
    private static final long serialVersionUID = -6336402783555855627L;
    private String Dimension;
    private String FileKey;
    private String dimName;
    private String dimNumber;
    private String Dimid;
    private int  scope;

    private String pid;//上级id
    private  String DimensionName;
    private  String DimensionId;

    /**
     * Leaves every field null and scope 0; values arrive only through the setters.
     */
    public EBApproveTempPojo() {

    }

    /**
     * Sets every field except FileKey and pid, which stay null; the DimensionID argument lands in
     * DimensionId.
     */
    public EBApproveTempPojo(String DimensionID, String DimensionName, String Dimension, String dimid, String dimName, String dimNumber, int scope) {
        this.DimensionId=DimensionID;
        this.DimensionName=DimensionName;
        this.Dimension = Dimension;
        this.Dimid = dimid;
        this.dimName = dimName;
        this.dimNumber = dimNumber;
        this.scope = scope;

    }

    /**
     * Sets only Dimid, dimName and dimNumber; every other field stays null and scope stays 0.
     */
    public EBApproveTempPojo(String dimid, String dimName, String dimNumber, boolean isSys, boolean isshow) {
        this.Dimid = dimid;
        this.dimName = dimName;
        this.dimNumber = dimNumber;
    }

    public String getDimension() {
        return Dimension;
    }

    public void setDimension(String dimension) {
        Dimension = dimension;
    }

    public String getFileKey() {
        return FileKey;
    }

    public void setFileKey(String fileKey) {
        FileKey = fileKey;
    }

    public String getDimName() {
        return dimName;
    }

    public void setDimName(String dimName) {
        this.dimName = dimName;
    }

    public String getDimNumber() {
        return dimNumber;
    }

    public void setDimNumber(String dimNumber) {
        this.dimNumber = dimNumber;
    }


    public String getDimid() {
        return Dimid;
    }

    public void setDimid(String dimid) {
        Dimid = dimid;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getDimensionName() {
        return DimensionName;
    }

    public void setDimensionName(String dimensionName) {
        DimensionName = dimensionName;
    }

    public String getDimensionId() {
        return DimensionId;
    }

    public void setDimensionId(String dimensionId) {
        DimensionId = dimensionId;
    }
}
