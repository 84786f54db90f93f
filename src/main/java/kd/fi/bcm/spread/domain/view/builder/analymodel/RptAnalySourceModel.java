/*
 * Describes one report-analysis data source and builds a string key that identifies it. Each
 * constructor sets the shared source type and view type, plus one group of fields: cube and
 * extension model, EB cube and data number, metadata type and object flag, or EPM type and
 * selected model. Fields of the other groups stay null. getKey picks a group from the source type,
 * so a key only makes sense when the constructor used matches that source type. getvDataTypeEnum
 * reports CM as CM_ETX whenever an extension model is present.
 */
package kd.fi.bcm.spread.domain.view.builder.analymodel;

import java.io.Serializable;

import kd.fi.bcm.spread.domain.enums.DataSourceTypeEnum;
import kd.fi.bcm.spread.domain.enums.EPMDataTypeEnum;
import kd.fi.bcm.spread.domain.enums.MetaDataTypeEnum;
import kd.fi.bcm.spread.domain.enums.VDataTypeEnum;

import org.apache.commons.lang.StringUtils;

public class RptAnalySourceModel implements Serializable {

    private static final long serialVersionUID = 6320312745997079372L;
    DataSourceTypeEnum sourceTypeEnum;
    VDataTypeEnum vDataTypeEnum;
    /**
     * Defaults to true, and only the first two constructors overwrite it, so every other
     * constructor leaves it true.
     */
    boolean isMDD = true;
    /**
     * In the five-argument constructor this receives the value passed as cube.
     */
    String bcmShowNumber;
    String extModel;
    String ebNumber;
    String ebDataNum;
    MetaDataTypeEnum metaDataTypeEnum;
    String isObject;
    EPMDataTypeEnum epmDataTypeEnum;
    String sel_model;

    /**
     * When extModel is non-empty and the view type is CM, getvDataTypeEnum and getKey treat this
     * source as CM_ETX.
     */
    public RptAnalySourceModel(DataSourceTypeEnum sourceTypeEnum,
                               VDataTypeEnum vDataTypeEnum,
                               boolean isMDD,
                               String cube,
                               String extModel) {

        this.sourceTypeEnum = sourceTypeEnum;
        this.vDataTypeEnum = vDataTypeEnum;
        this.isMDD = isMDD;
        this.bcmShowNumber = cube;
        this.extModel = extModel;
    }

    public RptAnalySourceModel(DataSourceTypeEnum sourceTypeEnum,
                               VDataTypeEnum vDataTypeEnum,
                               boolean isMDD,
                               String bcmShowNumber) {
        this.sourceTypeEnum = sourceTypeEnum;
        this.vDataTypeEnum = vDataTypeEnum;
        this.isMDD = isMDD;
        this.bcmShowNumber = bcmShowNumber;
    }

    public RptAnalySourceModel(DataSourceTypeEnum sourceTypeEnum,
                               VDataTypeEnum vDataTypeEnum,
                               String ebcube, String ebDataNum) {
        this.sourceTypeEnum = sourceTypeEnum;
        this.vDataTypeEnum = vDataTypeEnum;
        this.ebNumber = ebcube;
        this.ebDataNum = ebDataNum;
    }

    public RptAnalySourceModel(DataSourceTypeEnum sourceTypeEnum,
                               VDataTypeEnum vDataTypeEnum, MetaDataTypeEnum metaDataTypeEnum, String isObject) {
        this.sourceTypeEnum = sourceTypeEnum;
        this.vDataTypeEnum = vDataTypeEnum;
        this.metaDataTypeEnum = metaDataTypeEnum;
        this.isObject = isObject;
    }

    public RptAnalySourceModel(DataSourceTypeEnum sourceTypeEnum,
                               VDataTypeEnum vDataTypeEnum, EPMDataTypeEnum epmDataTypeEnum, String sel_model) {
        super();
        this.sourceTypeEnum = sourceTypeEnum;
        this.vDataTypeEnum = vDataTypeEnum;
        this.epmDataTypeEnum = epmDataTypeEnum;
        this.sel_model = sel_model;
    }

    public DataSourceTypeEnum getSourceTypeEnum() {
        return sourceTypeEnum;
    }

    public VDataTypeEnum getvDataTypeEnum() {
        // StringUtils.isNotEmpty treats null and "" alike, so an empty extModel still reports
        // plain CM.
        if (VDataTypeEnum.CM == this.vDataTypeEnum && StringUtils.isNotEmpty(this.extModel)) {
            return VDataTypeEnum.CM_ETX;
        }
        return vDataTypeEnum;
    }

    public boolean isMDD() {
        return isMDD;
    }

    public String getBcmShowNumber() {
        return bcmShowNumber;
    }

    public String getExtModel() {
        return extModel;
    }

    public String getEbNumber() {
        return ebNumber;
    }

    public String getEbDataNum() {
        return ebDataNum;
    }

    public MetaDataTypeEnum getMetaDataTypeEnum() {
        return metaDataTypeEnum;
    }

    public String getIsObject() {
        return isObject;
    }

    public EPMDataTypeEnum getEpmDataTypeEnum() {
        return epmDataTypeEnum;
    }

    public String getSel_model() {
        return sel_model;
    }

    /**
     * 取主要属性拼接唯一key
     */
    public String getKey() {
        // For a cube with view type CM and no extension, the key is the cube number, "!", and CM's
        // type, for example "C1!" followed by that type. A view type other than CM, RPT or CM_ETX
        // skips both inner branches. None of the later source-type checks match either, so it
        // reaches the fallback constant.
        if (DataSourceTypeEnum.MERGE_MODEL == this.sourceTypeEnum || DataSourceTypeEnum.RPT_MODEL == this.sourceTypeEnum) {
            // This reads getvDataTypeEnum, not the field. A CM source with an extension model
            // therefore keys through the CM_ETX branch, including the extension.
            VDataTypeEnum viewType = this.getvDataTypeEnum();
            if (VDataTypeEnum.CM == viewType || VDataTypeEnum.RPT == viewType) {
                return this.bcmShowNumber + "!" + viewType.getType();
            } else if (VDataTypeEnum.CM_ETX == viewType) {
                return this.bcmShowNumber + "!" + viewType.getType() + "!" + this.extModel;
            }
        }
        if (DataSourceTypeEnum.ISC_METADATA == this.sourceTypeEnum) {
            // Keys for metadata and EPM sources start with "!" because no cube number comes first.
            // These branches read the field directly, so no CM_ETX mapping applies, and a null
            // String part appears as the text "null".
            return "!" + this.vDataTypeEnum.getType() + "!" + this.metaDataTypeEnum.getType() + "!" + this.isObject;
        } else if (DataSourceTypeEnum.EPM_DATAMANAGE == this.sourceTypeEnum) {
            return "!" + this.vDataTypeEnum.getType() + "!" + this.epmDataTypeEnum.getType() + "!" + this.sel_model;
        } else if (DataSourceTypeEnum.EB_MODEL == this.sourceTypeEnum) {
            return this.ebNumber + "!" + this.vDataTypeEnum.getType() + "!" + this.ebDataNum;
        }
        // Every other source type, and any merge or report source with an unhandled view type,
        // returns this one constant, so all such sources share a single key.
        return "current|RptAnalySourceModel";
    }

}
