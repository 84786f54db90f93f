/*
 * Tests the lookup methods of the enums: chosen hits and misses, a reflective sweep over every
 * enum class found beside MultiLangEnumBridge, and lookups that read stored rows. freshStore ends
 * the request and resets MemStore before each test, so saved rows and request state never carry
 * over. The stored-row tests save dimensions, catalogs and reports and query them through filters
 * built by the enums.
 */
package kd.fi.bcm.common.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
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

    /**
     * fieldValues are alternating name and value pairs; an odd count throws
     * ArrayIndexOutOfBoundsException, and the returned object is the saved one with its primary
     * key.
     */
    private static DynamicObject save(String entity, Object... fieldValues) {
        DynamicObject o = BusinessDataServiceHelper.newDynamicObject(entity);
        for (int i = 0; i < fieldValues.length; i += 2) {
            o.set((String) fieldValues[i], fieldValues[i + 1]);
        }
        return SaveServiceHelper.save(new DynamicObject[] {o})[0];
    }

    /**
     * Requires the exact exception class, so a KDBizException where RuntimeException is expected
     * fails. The AssertionError from fail is not a RuntimeException, so it escapes the catch.
     */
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
        // These lookups return null on a miss, while MergeTaskTypeEnum and ReportStatusEnum throw
        // KDBizException and DimTypesEnum.getDimTypesEnumByNumber throws a plain RuntimeException,
        // so each caller must follow its enum's convention.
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

        // Codes "1" and "2" map to two constants and "3" adds nothing; an empty string gives an
        // empty set rather than an error.
        assertEquals(EnumSet.of(ReportDataTypeEnum.ReportData, ReportDataTypeEnum.CheckResult),
                ReportDataTypeEnum.getReportDataTypeEnums("1,2,3"));
        assertEquals(0, ReportDataTypeEnum.getReportDataTypeEnums("").size());
        assertSame(ChildConfigEnum.INVAUTOCREATE,
                ChildConfigEnum.getSingleValueByConfigNumber("CM003", ChildConfigEnum.INVAUTOCREATE.getBusinesstypevalue()));
        assertSame(DimensionMemberDisplayTypeEnum.SIMPLE, DimensionMemberDisplayTypeEnum.getEnumByItemKey("simple"));
        assertNull(DimensionMemberDisplayTypeEnum.getEnumByItemKey("x"));
    }

    /** Every one-key lookup of every enum finds each constant by one of its own keys. */
    @Test
    public void everyLookupFindsEachConstantByItsOwnKey() throws Exception {
        // lookups that leave some constants out on purpose (a private key, a skipped or unlisted code)
        Set<String> partial = new HashSet<>(Arrays.asList("getEnumByItemKey", "getDimVarsByNumber",
                "getPermTypeEnumByPermNum", "getDefinedSourceEnum", "stringToStorageType"));
        // Walks the directory that holds the compiled MultiLangEnumBridge; paths containing "$"
        // are skipped, which leaves out nested and anonymous classes.
        Path root = Paths.get(MultiLangEnumBridge.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> checked = new ArrayList<>();
        List<Class<?>> keyTypes = Arrays.asList(String.class, int.class, Integer.class, char.class);
        for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class") && !f.toString().contains("$"))
                .collect(Collectors.toList())) {
            // Turns the path relative to root into a binary class name; initialize false keeps
            // static initializers from running while scanning.
            Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace(File.separatorChar, '.'),
                    false, EnumLookupTest.class.getClassLoader());
            // Candidate keys are public instance fields and public no-argument instance methods
            // typed String, int, Integer or char, such as a getValue returning String.
            List<AccessibleObject> keys = new ArrayList<>(Arrays.asList(type.getFields()));
            keys.addAll(Arrays.asList(type.getMethods()));
            keys.removeIf(k -> k instanceof Field ? Modifier.isStatic(((Field) k).getModifiers())
                    || !keyTypes.contains(((Field) k).getType()) : Modifier.isStatic(((Method) k).getModifiers())
                    || ((Method) k).getParameterCount() > 0 || !keyTypes.contains(((Method) k).getReturnType()));
            // A lookup is a public method declared on the enum that takes one key-typed argument
            // and returns the enum. char arguments and names in partial are skipped, and so is
            // valueOf(String), because it matches constant names and not a key.
            for (Method lookup : type.isEnum() ? type.getDeclaredMethods() : new Method[0]) {
                Class<?> p = lookup.getParameterCount() == 1 ? lookup.getParameterTypes()[0] : null;
                if (lookup.getReturnType() != type || !Modifier.isPublic(lookup.getModifiers()) || p == null
                        || !keyTypes.contains(p) || p == char.class || partial.contains(lookup.getName())
                        || p == String.class && lookup.getName().equals("valueOf")) {
                    continue;
                }
                // A lookup passes if some key works for every constant: fed that key's value, it
                // returns the constant itself or one whose key has the same text. For example,
                // getByValue("1") returning the constant whose getValue is "1" makes getValue a
                // working key.
                boolean found = false;
                for (AccessibleObject key : keys) {
                    // found starts true per key and is narrowed constant by constant. A null key,
                    // any exception, or text that Integer.valueOf cannot parse for an int argument
                    // rejects the key. With no candidate keys found stays false.
                    found = true;
                    for (Object c : type.getEnumConstants()) {
                        Object k = key instanceof Field ? ((Field) key).get(c) : ((Method) key).invoke(c);
                        String text = String.valueOf(k);
                        try {
                            Object hit = lookup.invoke(null, p == String.class ? text : (Object) Integer.valueOf(text));
                            Object hitKey = hit == null ? null : key instanceof Field ? ((Field) key).get(hit) : ((Method) key).invoke(hit);
                            found &= k != null && (hit == c || text.equals(String.valueOf(hitKey)));
                        } catch (ReflectiveOperationException | RuntimeException e) {
                            found = false;
                        }
                    }
                    if (found) {
                        break;
                    }
                }
                assertTrue(type.getSimpleName() + "." + lookup.getName(), found);
                checked.add(lookup.getName());
            }
        }
        // Requiring more than 70 checked lookups stops a walk that finds no classes from passing
        // with nothing checked.
        assertTrue(checked.toString(), checked.size() > 70);
    }

    @Test
    public void dimNumberByShortNumberReadsTheModelsDimensions() {
        // Two models each have a dimension with short number CH, so getDimNumber must filter by
        // model: CH gives Channel for one and Region for the other.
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

    /**
     * Returns the numbers of the rows that pass the filter, sorted by number, so expected lists
     * are alphabetical.
     */
    private static List<String> numbers(String entity, QFilter filter) {
        return QueryServiceHelper.query(entity, "number", new QFilter[] {filter}, "number").stream()
                .map(o -> o.getString("number")).collect(Collectors.toList());
    }

    @Test
    public void catalogAndReportTypeFiltersSelectStoredRows() {
        // Rows differ in catalogtype (1, 0, 1, 4) and parent; both template filters must select
        // only root and rpt, and the paper filter only the type 4 row.
        DynamicObject root = save("bcm_templatecatalog", "number", "root", "catalogtype", "1");
        save("bcm_templatecatalog", "number", "rpt", "catalogtype", "0", "parent", root);
        save("bcm_templatecatalog", "number", "wp", "catalogtype", "1", "parent", root);
        save("bcm_templatecatalog", "number", "paper", "catalogtype", "4", "parent", root);
        assertEquals(Arrays.asList("root", "rpt"), numbers("bcm_templatecatalog", TemplateCatalogTypeEnum.getTemplateCalcog()));
        assertEquals(Arrays.asList("root", "rpt"),
                numbers("bcm_templatecatalog", TemplateCatalogTypeEnum.getTemplateCalcogFilter()));
        assertEquals(Arrays.asList("paper"),
                numbers("bcm_templatecatalog", TemplateCatalogTypeEnum.getPaperTemplateCatalogFilter()));
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), TemplateCatalogTypeEnum.getNoTemplateCalcog());

        // ReportType.getFilter must keep the NORMAL report and leave out the CSTE one.
        save("bcm_reportentity", "number", "r1", "reporttype", ReportType.NORMAL.index);
        save("bcm_reportentity", "number", "r2", "reporttype", ReportType.CSTE.index);
        assertEquals(Arrays.asList("r1"), numbers("bcm_reportentity", ReportType.getFilter()));
    }
}
