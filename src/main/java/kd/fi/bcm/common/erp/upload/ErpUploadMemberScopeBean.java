/*
 * Carries one serializable entry of an ERP upload scope: a dimension given by id and code, an
 * entity number, a list of ErpUploadMemberScopeFilterBean filters for its members, a sequence
 * number and display text. Every field starts null until its setter is called. Setters store the
 * given list reference and the getter hands back that same reference, so changes made to a
 * returned memberScope list are seen by the bean.
 */
package kd.fi.bcm.common.erp.upload;

import java.io.Serializable;
import java.util.List;

public class ErpUploadMemberScopeBean implements Serializable {
    private static final long serialVersionUID = 4553277465278753644L;

    /**维度id*/
    private Long dimensionId;
    /**维度编码*/
    private String dimension;
    /**维度成员*/
    private String entityNumber;
    /**成员范围*/
    private List<ErpUploadMemberScopeFilterBean> memberScope;
    /**序号*/
    private Integer seq;
    /**展示名称*/
    private String showText;

    public Long getDimensionId() {
        return dimensionId;
    }

    public void setDimensionId(Long dimensionId) {
        this.dimensionId = dimensionId;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getEntityNumber() {
        return entityNumber;
    }

    public void setEntityNumber(String entityNumber) {
        this.entityNumber = entityNumber;
    }

    public List<ErpUploadMemberScopeFilterBean> getMemberScope() {
        return memberScope;
    }

    public void setMemberScope(List<ErpUploadMemberScopeFilterBean> memberScope) {
        this.memberScope = memberScope;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }
}
