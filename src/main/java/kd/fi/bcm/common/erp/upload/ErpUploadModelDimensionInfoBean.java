/*
 * Describes one model's dimensions and the prefix used for its table columns, and turns its
 * ErpUploadDimensionInfoBean list into lookup maps between dimension numbers, property names and
 * column names. A property name is prefix plus fieldName, and a column name puts a leading "f"
 * before that, so each map method is a different key/value pairing over the same list.
 * dimensionInfoBeans must be set before any map or list method is called, because each one
 * iterates it directly.
 */
package kd.fi.bcm.common.erp.upload;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ErpUploadModelDimensionInfoBean implements Serializable {

    private static final long serialVersionUID = -8113396584270739628L;

    /**模型id*/
    private Long modelId;
    /**模型编码*/
    private String modelNumber;
    /**字段前缀*/
    private String filedPrefix;
    /**维度信息*/
    private List<ErpUploadDimensionInfoBean> dimensionInfoBeans;

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getFiledPrefix() {
        return filedPrefix;
    }

    public void setFiledPrefix(String filedPrefix) {
        this.filedPrefix = filedPrefix;
    }

    public List<ErpUploadDimensionInfoBean> getDimensionInfoBeans() {
        return dimensionInfoBeans;
    }

    public void setDimensionInfoBeans(List<ErpUploadDimensionInfoBean> dimensionInfoBeans) {
        this.dimensionInfoBeans = dimensionInfoBeans;
    }

    /**
     * 获取维度number与模型表中字段 map
     * @return
     */
    public LinkedHashMap<String, String> getDimNumberToTableFiledNameMap() {
        // Maps each dimension number to its column name; with prefix "a", a bean with number "E1"
        // and fieldName "Entity" gives "E1" -> "faEntity". If two beans share a number, the later
        // column name wins while the key keeps its first position in the order.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (ErpUploadDimensionInfoBean bean : dimensionInfoBeans) {
            map.put(bean.getNumber(), "f" + getFiledPrefix() + bean.getFieldName());
        }
        return map;
    }

    /**
     * 获取模型表中字段与维度number map (逆向切换)
     * @return
     */
    public LinkedHashMap<String, String> getFiledNameToDimNumberMap() {
        // Inverse of the map above, in the same order, e.g. "faEntity" -> "E1"; beans sharing a
        // column name collapse to the last one's number.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (ErpUploadDimensionInfoBean bean : dimensionInfoBeans) {
            map.put("f" + getFiledPrefix() + bean.getFieldName(), bean.getNumber());
        }
        return map;
    }

    /**
     * 获取维度编码list
     * @return
     */
    public List<String> getDimNumberList() {
        List<String> list = new ArrayList<>(10);
        for (ErpUploadDimensionInfoBean bean : dimensionInfoBeans) {
            list.add(bean.getNumber());
        }
        return list;
    }
    /**
     * 获取维度与模型表字段关系map
     * @return
     */
    public LinkedHashMap<String, String> getDimNumberToFiledPropertyMap() {
        // Same keys as the column map but with values lacking the leading "f", e.g. "E1" ->
        // "aEntity".
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (ErpUploadDimensionInfoBean bean : dimensionInfoBeans) {
            map.put(bean.getNumber(), getFiledPrefix() + bean.getFieldName());
        }
        return map;
    }
    /**
     * 获取属性与模型表字段关系map
     * @return
     */
    public LinkedHashMap<String, String> getPropertyToFiledNameMap() {
        // Pairs each property name with its column name, e.g. "aEntity" -> "faEntity".
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (ErpUploadDimensionInfoBean bean : dimensionInfoBeans) {
            map.put(getFiledPrefix() + bean.getFieldName(), "f" + getFiledPrefix() + bean.getFieldName());
        }
        return map;
    }

}
