/*
 * Checks the ERP upload config beans and several other beans. The model dimension bean derives
 * column and property names from a prefix. The scheme bean round-trips through its own JSON text,
 * SceneSettingVo through Java serialization, and BcmGaiInitConfig and DatasouceColumnExt through
 * fastjson.
 */
package kd.fi.bcm.common.erp.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.junit.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kd.epm.epbs.common.util.JSONUtils;
import kd.fi.bcm.common.config.SceneSettingVo;
import kd.fi.bcm.common.datasource.DatasouceColumn;
import kd.fi.bcm.common.datasource.DatasouceColumnExt;
import kd.fi.bcm.common.model.BcmGaiInitConfig;

public class ModelBeansTest {

    /**
     * Builds a dimension bean with only number and field name set, which is all the name maps
     * read.
     */
    private static ErpUploadDimensionInfoBean dim(String number, String field) {
        ErpUploadDimensionInfoBean d = new ErpUploadDimensionInfoBean();
        d.setNumber(number);
        d.setFieldName(field);
        return d;
    }

    @Test
    public void uploadSchemeMapsDimensionsToColumnsAndTravelsAsJson() throws Exception {
        ErpUploadModelDimensionInfoBean info = new ErpUploadModelDimensionInfoBean();
        // With prefix "m1_" and field "account" the property is "m1_account" and the column is
        // "fm1_account"; the column map keeps the order of the dimension list.
        info.setFiledPrefix("m1_");
        info.setDimensionInfoBeans(Arrays.asList(dim("Entity", "entity"), dim("Account", "account")));
        LinkedHashMap<String, String> columns = info.getDimNumberToTableFiledNameMap();
        assertEquals(Arrays.asList("Entity", "Account"), Arrays.asList(columns.keySet().toArray()));
        assertEquals("fm1_account", columns.get("Account"));
        assertEquals("Entity", info.getFiledNameToDimNumberMap().get("fm1_entity"));
        assertEquals("m1_entity", info.getDimNumberToFiledPropertyMap().get("Entity"));
        assertEquals("fm1_entity", info.getPropertyToFiledNameMap().get("m1_entity"));
        assertEquals(Arrays.asList("Entity", "Account"), info.getDimNumberList());

        ErpUploadMemberScopeFilterBean filter = new ErpUploadMemberScopeFilterBean();
        filter.setNumber("EA");
        filter.setScope(40);
        ErpUploadMemberScopeBean scope = new ErpUploadMemberScopeBean();
        scope.setDimension("Entity");
        scope.setMemberScope(Collections.singletonList(filter));
        // Model id 7, table name, dimension info and one scope go in; the JSON round trip must
        // rebuild the nested beans and the Integer scope, and the commonFilter that was never set
        // stays null.
        ErpUploadSchemeConfigBean scheme = new ErpUploadSchemeConfigBean(7L, "t_map", info, Collections.singletonList(scope));
        ErpUploadSchemeConfigBean back = JSONUtils.cast(scheme.toJsonString(), ErpUploadSchemeConfigBean.class);
        assertEquals(Long.valueOf(7L), back.getModelId());
        assertEquals(columns, back.getModelDimensionInfo().getDimNumberToTableFiledNameMap());
        assertEquals(Integer.valueOf(40), back.getConfig().get(0).getMemberScope().get(0).getScope());
        assertNull(back.getCommonFilter());

        // the other beans: Java serialization and fastjson bean properties
        SceneSettingVo vo = new SceneSettingVo();
        vo.setSceneNumber("Actual");
        vo.setEntityScope(JSONArray.parseArray("[1,2]"));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream through try-with-resources flushes it before the bytes are read back;
        // the JSONArray entity scope travels inside the object stream too.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(vo);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            SceneSettingVo read = (SceneSettingVo) in.readObject();
            assertEquals("Actual", read.getSceneNumber());
            assertEquals(2, read.getEntityScope().size());
        }
        // The toString text parses as JSON in which the true argument appears as switchSide and
        // "s1" as chatSessionId.
        JSONObject gai = JSON.parseObject(new BcmGaiInitConfig(null, true, "p1", "s1").toString());
        assertEquals(Boolean.TRUE, gai.getBoolean("switchSide"));
        assertEquals("s1", gai.getString("chatSessionId"));
        DatasouceColumnExt col = new DatasouceColumnExt();
        col.setAssistantdata(true);
        col.setDsOrgNumber("O1");
        col.setChildColumn(Collections.singletonList(new DatasouceColumn()));
        // fastjson goes through the bean properties, so the isAssistantdata getter, the org number
        // and the nested child column list must all survive.
        DatasouceColumnExt colBack = JSON.parseObject(JSON.toJSONString(col), DatasouceColumnExt.class);
        assertTrue(colBack.isAssistantdata());
        assertEquals("O1", colBack.getDsOrgNumber());
        assertEquals(1, colBack.getChildColumn().size());
    }
}
