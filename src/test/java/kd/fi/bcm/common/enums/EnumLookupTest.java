package kd.fi.bcm.common.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;

import kd.bos.context.RequestEnd;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.orm.MemStore;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.bcm.common.enums.config.ChildConfigEnum;
import kd.fi.bcm.common.enums.report.ReportType;
import kd.fi.bcm.common.enums.workpaper.DimensionMemberDisplayTypeEnum;
import kd.fi.bcm.common.regularreport.enums.ReportDataTypeEnum;

public class EnumLookupTest {

    @Before
    public void freshStore() {
        RequestEnd.end();
        MemStore.reset();
    }

    private static DynamicObject save(String entity, Object... fieldValues) {
        DynamicObject o = BusinessDataServiceHelper.newDynamicObject(entity);
        for (int i = 0; i < fieldValues.length; i += 2) {
            o.set((String) fieldValues[i], fieldValues[i + 1]);
        }
        return SaveServiceHelper.save(new DynamicObject[] {o})[0];
    }

    private static void assertThrows(Class<? extends RuntimeException> type, Runnable call) {
        try {
            call.run();
            fail(type.getSimpleName() + " expected");
        } catch (RuntimeException e) {
            assertSame(type, e.getClass());
        }
    }

    @Test
    public void lookupsHitMissAndLocalizedNames() {
        assertSame(RegReportStatusEnum.ENABLE, RegReportStatusEnum.getByValue("1"));
        assertSame(RegReportStatusEnum.DISABLE, RegReportStatusEnum.getByName("禁用"));
        assertNull(RegReportStatusEnum.getByValue("2"));
        assertNull(RegReportStatusEnum.getByName("disabled"));

        assertEquals("一键合并", MergeTaskTypeEnum.getEnumByValue("1").getText());
        assertThrows(KDBizException.class, () -> MergeTaskTypeEnum.getEnumByValue("9"));

        assertSame(DimTypesEnum.ENTITY, DimTypesEnum.getDimTypesEnumByNumber("entity"));
        assertEquals("组织", DimTypesEnum.ENTITY.getName());
        assertEquals("Account", DimTypesEnum.getNumberByName("科目"));
        assertNull(DimTypesEnum.getDimTypesEnumByShowNumber("XX"));
        assertThrows(RuntimeException.class, () -> DimTypesEnum.getDimTypesEnumByNumber("Nope"));

        assertSame(BusinessTypeEnum.ADJUSTSUBLEVEL, BusinessTypeEnum.indexOf("2"));
        assertEquals("ADJ合并调整", BusinessTypeEnum.searchTextByProcessNumber("ADJ"));
        assertSame(BusinessTypeEnum.ADJUSTSUBLEVEL, BusinessTypeEnum.searchByText("ADJ合并调整"));
        assertNull(BusinessTypeEnum.searchByProcessNumber("Nope"));

        assertEquals("自动联动生成", EntrySourceEnum.getEnum(9).getName());
        assertThrows(RuntimeException.class, () -> EntrySourceEnum.getEnum(11));
        assertSame(ReportStatusEnum.COMPLETE, ReportStatusEnum.getStatusEnumBy("C"));
        assertEquals("编制完成", ReportStatusEnum.COMPLETE.text());
        assertThrows(KDBizException.class, () -> ReportStatusEnum.getStatusEnumBy("Z"));
        assertSame(RangeEnum.VALUE_10000, RangeEnum.getRangeByVal(10005));
        assertSame(RangeEnum.VALUE_40, RangeEnum.getRangeByNumberOrName("descendants"));

        assertEquals(Collections.singletonList("dimmanager_box"), DataPermTypeEnum.getPermBoxKyesByDataType(1, true));
        assertEquals(DataPermDataTypeEnum.MEMBER.dataTypeNum, DataPermTypeEnum.getDataTypeByPermEnum(DataPermTypeEnum.WRITE));
        assertEquals(Arrays.asList(DataPermTypeEnum.VIEW),
                DataPermTypeEnum.getPermTypeListByDataType(DataPermDataTypeEnum.REPORT.dataTypeNum, false));

        assertEquals(EnumSet.of(ReportDataTypeEnum.ReportData, ReportDataTypeEnum.CheckResult),
                ReportDataTypeEnum.getReportDataTypeEnums("1,2,3"));
        assertEquals(0, ReportDataTypeEnum.getReportDataTypeEnums("").size());
        assertSame(ChildConfigEnum.INVAUTOCREATE,
                ChildConfigEnum.getSingleValueByConfigNumber("CM003", ChildConfigEnum.INVAUTOCREATE.getBusinesstypevalue()));
        assertSame(DimensionMemberDisplayTypeEnum.SIMPLE, DimensionMemberDisplayTypeEnum.getEnumByItemKey("simple"));
        assertNull(DimensionMemberDisplayTypeEnum.getEnumByItemKey("x"));
    }

    @Test
    public void dimNumberByShortNumberReadsTheModelsDimensions() {
        long model = (Long) save("bcm_model", "number", "EnumM1").getPkValue();
        long other = (Long) save("bcm_model", "number", "EnumM2").getPkValue();
        save("bcm_dimension", "number", "Channel", "shortnumber", "CH", "model", model);
        save("bcm_dimension", "number", "Region", "shortnumber", "CH", "model", other);
        // a preset short number wins without reading the store
        assertEquals("Year", DimTypesEnum.getDimNumber("FY", model));
        assertEquals("Channel", DimTypesEnum.getDimNumber("CH", model));
        assertEquals("Region", DimTypesEnum.getDimNumber("CH", other));
        assertThrows(RuntimeException.class, () -> DimTypesEnum.getDimNumber("ZZ", model));
    }

    private static List<String> numbers(String entity, QFilter filter) {
        return QueryServiceHelper.query(entity, "number", new QFilter[] {filter}, "number").stream()
                .map(o -> o.getString("number")).collect(Collectors.toList());
    }

    @Test
    public void catalogAndReportTypeFiltersSelectStoredRows() {
        DynamicObject root = save("bcm_templatecatalog", "number", "root", "catalogtype", "1");
        save("bcm_templatecatalog", "number", "rpt", "catalogtype", "0", "parent", root);
        save("bcm_templatecatalog", "number", "wp", "catalogtype", "1", "parent", root);
        save("bcm_templatecatalog", "number", "paper", "catalogtype", "4", "parent", root);
        assertEquals(Arrays.asList("root", "rpt"), numbers("bcm_templatecatalog", TemplateCatalogTypeEnum.getTemplateCalcog()));
        assertEquals(Arrays.asList("root", "rpt"),
                numbers("bcm_templatecatalog", TemplateCatalogTypeEnum.getTemplateCalcogFilter()));
        assertEquals(Arrays.asList("paper"),
                numbers("bcm_templatecatalog", TemplateCatalogTypeEnum.getPaperTemplateCatalogFilter()));

        save("bcm_reportentity", "number", "r1", "reporttype", ReportType.NORMAL.index);
        save("bcm_reportentity", "number", "r2", "reporttype", ReportType.CSTE.index);
        assertEquals(Arrays.asList("r1"), numbers("bcm_reportentity", ReportType.getFilter()));
    }
}
