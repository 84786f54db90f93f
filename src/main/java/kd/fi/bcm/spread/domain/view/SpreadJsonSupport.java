/*
 * Converts a sheet manager to and from a Jackson tree. toTree writes the filter, each sheet's
 * cells with their row and column, and each data area with its two domains; fromTree rebuilds them
 * in the same order. One field-based ObjectMapper does the per-object work, with custom
 * serializers for members, variants, user objects and headers that route untyped values through
 * writeTyped and readTyped. Mix-in classes give Jackson the constructors to use for model classes
 * that lack an empty one.
 */
package kd.fi.bcm.spread.domain.view;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.fi.bcm.spread.common.variant.Variant;
import kd.fi.bcm.spread.domain.Cell;
import kd.fi.bcm.spread.domain.ColumnDimDomain;
import kd.fi.bcm.spread.domain.RowDimDomain;
import kd.fi.bcm.spread.domain.enums.DataSourceTypeEnum;
import kd.fi.bcm.spread.domain.enums.VDataTypeEnum;
import kd.fi.bcm.spread.domain.view.builder.PositionInfo;
import kd.fi.bcm.spread.domain.view.builder.SequenceInfo;
import kd.fi.bcm.spread.domain.view.builder.analymodel.ColumnField;
import kd.fi.bcm.spread.domain.view.builder.analymodel.CommonField;
import kd.fi.bcm.spread.domain.view.builder.analymodel.FieldScopeInfo;
import kd.fi.bcm.spread.domain.view.builder.analymodel.RAnalyPosInfo;
import kd.fi.bcm.spread.domain.view.builder.analymodel.RFilter;
import kd.fi.bcm.spread.domain.view.builder.analymodel.RowField;
import kd.fi.bcm.spread.domain.view.builder.analymodel.RptAnalySourceModel;
import kd.fi.bcm.spread.domain.view.builder.dynamic.BasePointInfo;
import kd.fi.bcm.spread.domain.view.builder.dynamic.BasePointInnerLineInfo;
import kd.fi.bcm.spread.domain.view.builder.extend.ExtendInfo;
import kd.fi.bcm.spread.model.DimMember;
import kd.fi.bcm.spread.model.Dimension;
import kd.fi.bcm.spread.model.HeadObject;
import kd.fi.bcm.spread.model.IDimMember;
import kd.fi.bcm.spread.model.IDimension;
import kd.fi.bcm.spread.model.UserObject;
import kd.fi.bcm.spread.model.dao.Tuple;

/**
 * The JSON form of a sheet manager, shared by {@link SpreadManagerSerializer} and
 * {@link SpreadManagerDeserializer}.
 *
 * <pre>
 * {"filter": {...}, "sheets": [{"name": "...", "cells": [{"r": 0, "c": 1, "cell": {...}}]}],
 *  "positions": [{"position": {...}, "rowDomain": {...}, "colDomain": {...}}]}
 * </pre>
 *
 * Model objects are written field by field (transient fields are left out). A member is written
 * with the number, name and unique code of its dimension, so it reads back with its dimension.
 * Values of untyped maps (a cell's user object, a header) and cell values keep their Java type
 * through a one-key tag: {"s": text}, {"i": int}, {"l": long}, {"b": bool}, {"d": "decimal"},
 * {"f": double}, {"t": epochMillis}, {"m": member}, {"a": [..]}, {"o": {..}}, or
 * {"j": {"c": className, "v": value}} for another model object.
 */
final class SpreadJsonSupport {

    /**
     * Built once when the class loads and shared by toTree, fromTree and the custom serializers
     * below.
     */
    static final ObjectMapper MAPPER = buildMapper();

    /**
     * Initialized after MAPPER. buildMapper only creates the serializers and does not call them,
     * so NODES is set before any of them first runs.
     */
    private static final JsonNodeFactory NODES = JsonNodeFactory.instance;

    private SpreadJsonSupport() {
    }

    static JsonNode toTree(SpreadManager sm) {
        ObjectNode root = NODES.objectNode();
        // A missing filter is written as JSON null, which fromTree reads back as a null filter.
        root.set("filter", sm.getFilter() == null ? NullNode.getInstance() : MAPPER.valueToTree(sm.getFilter()));
        ArrayNode sheets = root.putArray("sheets");
        Book book = sm.getBook();
        // A null book writes an empty sheets array.
        for (int i = 0; book != null && i < book.getSheetCount(); i++) {
            Sheet sheet = book.getSheet(i);
            ObjectNode sheetNode = sheets.addObject();
            sheetNode.put("name", sheet.getName());
            ArrayNode cells = sheetNode.putArray("cells");
            // iteratorCells walks a snapshot row by row, so cells come out sorted by row, then
            // column.
            sheet.iteratorCells(cell -> {
                ObjectNode cellNode = cells.addObject();
                // Row and column travel beside the cell body, since Sheet.putCell takes the
                // position from them on reading.
                cellNode.put("r", cell.getRow());
                cellNode.put("c", cell.getCol());
                cellNode.set("cell", MAPPER.valueToTree(cell));
            });
        }
        ArrayNode positions = root.putArray("positions");
        MultiAreaPositionsManager pm = sm.getAreaManager();
        if (pm != null) {
            for (PositionInfo pos : pm.getPostionInfoSet()) {
                ObjectNode posNode = positions.addObject();
                posNode.set("position", MAPPER.valueToTree(pos));
                // Never null here, since pos comes from the set; a position with no domains yet
                // gets empty ones created as a side effect of writing.
                Tuple<RowDimDomain, ColumnDimDomain> domains = pm.getRowAndColDomainByPosition(pos);
                posNode.set("rowDomain", MAPPER.valueToTree(domains.k));
                posNode.set("colDomain", MAPPER.valueToTree(domains.v));
            }
        }
        return root;
    }

    /**
     * Rebuilds in dependency order: first the manager, named after the first sheet and given the
     * filter, then the book, then the area manager that points back to it.
     */
    static SpreadManager fromTree(JsonNode root) throws IOException {
        JsonNode filterNode = root.get("filter");
        // Both a missing and a null filter give a null filter.
        FilterView filter = filterNode == null || filterNode.isNull() ? null
            : MAPPER.treeToValue(filterNode, FilterView.class);
        JsonNode sheets = root.path("sheets");
        // path and asText(null) give null when there are no sheets or the first sheet has no name.
        SpreadManager sm = new SpreadManager(sheets.size() > 0 ? sheets.get(0).path("name").asText(null) : null, filter);
        Book book = new Book();
        for (JsonNode sheetNode : sheets) {
            Sheet sheet = new Sheet(sheetNode.path("name").asText(null));
            for (JsonNode cellNode : sheetNode.path("cells")) {
                Cell cell = MAPPER.treeToValue(cellNode.get("cell"), Cell.class);
                // The position is taken from r and c; an entry missing either throws
                // NullPointerException.
                sheet.putCell(cellNode.get("r").asInt(), cellNode.get("c").asInt(), cell);
            }
            book.addSheet(sheet);
        }
        // With no sheets, setBook is never called, so the manager keeps whatever book its
        // constructor gave it.
        if (book.getSheetCount() > 0) {
            sm.setBook(book);
        }
        MultiAreaPositionsManager pm = new MultiAreaPositionsManager(sm);
        // Reading in array order through addPosition restores the area order, since the set keeps
        // insertion order.
        for (JsonNode posNode : root.path("positions")) {
            PositionInfo pos = MAPPER.treeToValue(posNode.get("position"), PositionInfo.class);
            RowDimDomain rowDomain = MAPPER.treeToValue(posNode.get("rowDomain"), RowDimDomain.class);
            ColumnDimDomain colDomain = MAPPER.treeToValue(posNode.get("colDomain"), ColumnDimDomain.class);
            // A domain that reads as null is replaced by an empty one, so every area has both
            // domains.
            pm.addPosition(pos, rowDomain == null ? new RowDimDomain() : rowDomain,
                colDomain == null ? new ColumnDimDomain() : colDomain);
        }
        sm.setAreaManager(pm);
        return sm;
    }

    // ---- typed values of untyped maps ----

    static JsonNode writeTyped(Object value) {
        // A Java null becomes JSON null, and readTyped turns JSON null back into null.
        if (value == null) {
            return NullNode.getInstance();
        }
        ObjectNode node = NODES.objectNode();
        // The checks run in order and give one tag per value. Integer 5 gives {"i": 5} and Long 5
        // gives {"l": 5}, so each reads back as the same box type.
        if (value instanceof String) {
            node.put("s", (String) value);
        } else if (value instanceof Integer) {
            node.put("i", (Integer) value);
        } else if (value instanceof Long) {
            node.put("l", (Long) value);
        } else if (value instanceof Boolean) {
            node.put("b", (Boolean) value);
        } else if (value instanceof BigDecimal) {
            // Written as text to keep digits and scale: 1.10 is stored as "1.10" and reads back
            // with scale 2, which a double would not keep.
            node.put("d", ((BigDecimal) value).toString());
        } else if (value instanceof Double) {
            // Only Double gets a numeric tag; Float, Short, Byte and BigInteger fall to the "j"
            // branch with their class name.
            node.put("f", (Double) value);
        } else if (value instanceof Date) {
            // Only the epoch milliseconds are kept, so any Date subclass reads back as a plain
            // java.util.Date.
            node.put("t", ((Date) value).getTime());
        } else if (value instanceof IDimMember) {
            // Tested before the list, map and object branches, so a member always takes the
            // compact member form.
            node.set("m", writeMember((IDimMember) value));
        } else if (value instanceof List) {
            // Each element is tagged on its own, so a list may mix kinds; it reads back as an
            // ArrayList.
            ArrayNode arr = node.putArray("a");
            for (Object item : (List<?>) value) {
                arr.add(writeTyped(item));
            }
        } else if (value instanceof Map && !(value instanceof UserObject) && !(value instanceof HeadObject)
            && allStringKeys((Map<?, ?>) value)) {
            // Reached only for maps whose keys are all Strings and that are neither UserObject nor
            // HeadObject; such a map reads back as a LinkedHashMap whatever map class was written.
            ObjectNode obj = node.putObject("o");
            for (Map.Entry<?, ?> en : ((Map<?, ?>) value).entrySet()) {
                obj.set((String) en.getKey(), writeTyped(en.getValue()));
            }
        } else {
            // Everything else is stored with its class name and written by MAPPER, so their own
            // serializers below apply. This includes UserObject, HeadObject and maps with
            // non-String keys.
            ObjectNode obj = node.putObject("j");
            obj.put("c", value.getClass().getName());
            obj.set("v", MAPPER.valueToTree(value));
        }
        return node;
    }

    static Object readTyped(JsonNode node) throws IOException {
        if (node == null || node.isNull()) {
            return null;
        }
        // The tag is the object's first field and its value holds the data; an empty object has no
        // first field and throws NoSuchElementException.
        Map.Entry<String, JsonNode> en = node.fields().next();
        JsonNode v = en.getValue();
        switch (en.getKey()) {
            case "s":
                return v.asText();
            case "i":
                return v.asInt();
            case "l":
                return v.asLong();
            case "b":
                return v.asBoolean();
            case "d":
                // The text form from writeTyped parses back with its scale intact.
                return new BigDecimal(v.asText());
            case "f":
                return v.asDouble();
            case "t":
                return new Date(v.asLong());
            case "m":
                return readMember(v);
            case "a":
                // Items are read recursively, so nested lists and maps keep their tags.
                List<Object> list = new ArrayList<>(v.size());
                for (JsonNode item : v) {
                    list.add(readTyped(item));
                }
                return list;
            case "o":
                // LinkedHashMap keeps the written key order.
                Map<String, Object> map = new LinkedHashMap<>(16);
                for (Iterator<Map.Entry<String, JsonNode>> it = v.fields(); it.hasNext();) {
                    Map.Entry<String, JsonNode> item = it.next();
                    map.put(item.getKey(), readTyped(item.getValue()));
                }
                return map;
            case "j":
                // The class named in c is checked by modelClass before Jackson binds v to it.
                return MAPPER.treeToValue(v.get("v"), modelClass(v.get("c").asText()));
            default:
                // An unknown tag fails the whole read rather than being skipped.
                throw new IOException("unknown value tag: " + en.getKey());
        }
    }

    /**
     * An empty map counts as all-String and is written as {"o": {}}.
     */
    private static boolean allStringKeys(Map<?, ?> map) {
        for (Object key : map.keySet()) {
            if (!(key instanceof String)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only classes of this product and of java.lang, java.math and java.util are read by name.
     */
    private static Class<?> modelClass(String className) throws IOException {
        // Any other name fails with IOException before Class.forName runs, so a stored class name
        // cannot load a class outside these package prefixes.
        if (!(className.startsWith("kd.fi.bcm.") || className.startsWith("java.lang.")
            || className.startsWith("java.math.") || className.startsWith("java.util."))) {
            throw new IOException("class not allowed in a sheet manager: " + className);
        }
        try {
            // Class.forName also initializes the class; a name that passes the check but is not on
            // the class path becomes an IOException.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }

    // ---- members ----

    static ObjectNode writeMember(IDimMember member) {
        // Writes the dimension's identifying fields rather than the whole dimension, plus the
        // DimMember-only fields when the member is a DimMember.
        ObjectNode node = NODES.objectNode();
        IDimension dim = member.getDimension();
        if (dim != null) {
            ObjectNode dimNode = node.putObject("dimension");
            dimNode.put("number", dim.getNumber());
            dimNode.put("name", dim.getName());
            dimNode.put("uqCode", dim.getUqCode());
        }
        node.put("id", member.getId());
        node.put("number", member.getNumber());
        node.put("name", member.getName());
        node.put("simpleName", member.getSimpleName());
        node.put("temp", member.isTemp());
        node.put("parSonNum", member.getPar_SonNum());
        if (member instanceof DimMember) {
            DimMember dm = (DimMember) member;
            node.put("oriNumber", dm.getOriNumber());
            node.put("tempNumber", dm.getTemp_number());
            node.put("tempId", dm.getTemp_id());
        }
        return node;
    }

    /**
     * Every member reads back as a DimMember with a new Dimension built from the three stored
     * fields. Fields absent from the JSON give null text, 0 for ids and false for temp.
     */
    static DimMember readMember(JsonNode node) {
        Dimension dim = null;
        JsonNode dimNode = node.get("dimension");
        if (dimNode != null && !dimNode.isNull()) {
            // Dimension's constructor takes name, number, uqCode in that order, unlike the order
            // they are written.
            dim = new Dimension(text(dimNode, "name"), text(dimNode, "number"), text(dimNode, "uqCode"));
        }
        // DimMember takes name, number, simpleName and the dimension, which may be null.
        DimMember member = new DimMember(text(node, "name"), text(node, "number"), text(node, "simpleName"), dim);
        member.setId(node.path("id").asLong());
        member.setTemp(node.path("temp").asBoolean());
        member.setPar_SonNum(text(node, "parSonNum"));
        member.setOriNumber(text(node, "oriNumber"));
        member.setTemp_number(text(node, "tempNumber"));
        member.setTemp_id(node.path("tempId").asLong());
        return member;
    }

    private static String text(JsonNode node, String field) {
        JsonNode v = node.get(field);
        // The null check matters because JsonNode.asText on a JSON null returns the text "null",
        // not a Java null.
        return v == null || v.isNull() ? null : v.asText();
    }

    // ---- mapper ----

    private static ObjectMapper buildMapper() {
        // Configures a mapper that reads and writes fields only and tolerates extra or empty
        // objects. It learns the creator constructors through mix-ins and handles the untyped
        // types with custom code.
        ObjectMapper mapper = new ObjectMapper();
        // Auto-detection is first turned off for every accessor, then all fields of any access are
        // shown, so the JSON mirrors the fields and getters never run.
        mapper.setVisibility(PropertyAccessor.ALL, Visibility.NONE);
        mapper.setVisibility(PropertyAccessor.FIELD, Visibility.ANY);
        // Fields in stored JSON that a class no longer has are ignored instead of failing the
        // read.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // A model object with no fields is written as {} instead of failing.
        mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        // Each mix-in lends its @JsonCreator constructor to the class it is paired with. The JSON
        // property names must equal the field names, since fields are what the mapper writes.
        mapper.addMixIn(PositionInfo.class, PositionInfoMixIn.class);
        mapper.addMixIn(BasePointInfo.class, BasePointInfoMixIn.class);
        mapper.addMixIn(BasePointInnerLineInfo.class, BasePointInnerLineInfoMixIn.class);
        mapper.addMixIn(SequenceInfo.class, SequenceInfoMixIn.class);
        mapper.addMixIn(ExtendInfo.class, ExtendInfoMixIn.class);
        mapper.addMixIn(RAnalyPosInfo.class, RAnalyPosInfoMixIn.class);
        mapper.addMixIn(RptAnalySourceModel.class, RptAnalySourceModelMixIn.class);
        mapper.addMixIn(CommonField.class, CommonFieldMixIn.class);
        mapper.addMixIn(RowField.class, RowFieldMixIn.class);
        mapper.addMixIn(ColumnField.class, ColumnFieldMixIn.class);
        mapper.addMixIn(FieldScopeInfo.class, FieldScopeInfoMixIn.class);
        mapper.addMixIn(RFilter.class, RFilterMixIn.class);

        // The serializers here replace the field-based form for the types that need tags or a
        // compact shape.
        SimpleModule module = new SimpleModule("spread-model");
        module.addSerializer(IDimMember.class, new JsonSerializer<IDimMember>() {
            @Override
            public void serialize(IDimMember value, JsonGenerator gen, SerializerProvider provider) throws IOException {
                // MAPPER is read at call time, by which point the static field has been assigned.
                MAPPER.writeTree(gen, writeMember(value));
            }
        });
        // Shared by the IDimMember and DimMember registrations, so a field declared as either type
        // reads through readMember.
        JsonDeserializer<DimMember> memberReader = new JsonDeserializer<DimMember>() {
            @Override
            public DimMember deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
                return readMember(ctxt.readTree(p));
            }
        };
        module.addDeserializer(IDimMember.class, memberReader);
        module.addDeserializer(DimMember.class, memberReader);
        module.addSerializer(Variant.class, new JsonSerializer<Variant>() {
            @Override
            public void serialize(Variant value, JsonGenerator gen, SerializerProvider provider) throws IOException {
                // equals matches only the masked kind, so a text variant with the same characters
                // is written as ordinary text.
                if (Variant.encryptVariant.equals(value)) {
                    // The masked text itself is not stored, only an "e" marker.
                    MAPPER.writeTree(gen, NODES.objectNode().put("e", true));
                } else {
                    // A number variant holds a BigDecimal, so it is written with the "d" tag; the
                    // kind is not stored but follows from the tag on reading.
                    MAPPER.writeTree(gen, writeTyped(value.getValue()));
                }
            }
        });
        module.addDeserializer(Variant.class, new JsonDeserializer<Variant>() {
            @Override
            public Variant deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
                JsonNode node = ctxt.readTree(p);
                // Checked before readTyped, which has no "e" tag; the marker reads back as the
                // shared encryptVariant instance.
                if (node.has("e")) {
                    return Variant.encryptVariant;
                }
                // The Variant constructor picks the kind again from the Java type that readTyped
                // returns.
                return new Variant(readTyped(node));
            }

            // A JSON null is read as the empty variant rather than as a Java null.
            @Override
            public Variant getNullValue(DeserializationContext ctxt) {
                return new Variant((Object) null);
            }
        });
        module.addSerializer(UserObject.class, new JsonSerializer<UserObject>() {
            @Override
            public void serialize(UserObject value, JsonGenerator gen, SerializerProvider provider) throws IOException {
                ObjectNode node = NODES.objectNode();
                // Each entry is tagged, so a value's Java type survives the round trip.
                for (Map.Entry<String, Object> en : value.entrySet()) {
                    node.set(en.getKey(), writeTyped(en.getValue()));
                }
                MAPPER.writeTree(gen, node);
            }
        });
        module.addDeserializer(UserObject.class, new JsonDeserializer<UserObject>() {
            @Override
            public UserObject deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
                JsonNode node = ctxt.readTree(p);
                // Sized by the number of stored entries.
                UserObject uo = new UserObject(node.size());
                for (Iterator<Map.Entry<String, JsonNode>> it = node.fields(); it.hasNext();) {
                    Map.Entry<String, JsonNode> en = it.next();
                    uo.put(en.getKey(), readTyped(en.getValue()));
                }
                return uo;
            }
        });
        module.addSerializer(HeadObject.class, new JsonSerializer<HeadObject>() {
            @Override
            public void serialize(HeadObject value, JsonGenerator gen, SerializerProvider provider) throws IOException {
                ObjectNode node = NODES.objectNode();
                // The header's own map entries and its member maps are kept in separate objects,
                // since they are restored through put and addMember.
                ObjectNode entries = node.putObject("entries");
                for (Map.Entry<String, Object> en : value.entrySet()) {
                    entries.set(en.getKey(), writeTyped(en.getValue()));
                }
                ObjectNode members = node.putObject("members");
                for (Map.Entry<String, Map<String, Object>> en : value.getAllMemberMap().entrySet()) {
                    members.set(en.getKey(), writeTyped(en.getValue()));
                }
                MAPPER.writeTree(gen, node);
            }
        });
        module.addDeserializer(HeadObject.class, new JsonDeserializer<HeadObject>() {
            @Override
            @SuppressWarnings("unchecked")
            public HeadObject deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
                JsonNode node = ctxt.readTree(p);
                HeadObject head = new HeadObject();
                for (Iterator<Map.Entry<String, JsonNode>> it = node.path("entries").fields(); it.hasNext();) {
                    Map.Entry<String, JsonNode> en = it.next();
                    head.put(en.getKey(), readTyped(en.getValue()));
                }
                for (Iterator<Map.Entry<String, JsonNode>> it = node.path("members").fields(); it.hasNext();) {
                    Map.Entry<String, JsonNode> en = it.next();
                    // The cast holds because each member map was written from a Map by writeTyped,
                    // whose "o" or "j" form reads back as a map.
                    head.addMember(en.getKey(), (Map<String, Object>) readTyped(en.getValue()));
                }
                return head;
            }
        });
        mapper.registerModule(module);
        return mapper;
    }

    // ---- creators of the model classes that have no empty constructor ----

    abstract static class PositionInfoMixIn {
        /**
         * Binds the stored startPosition and areaRange fields to PositionInfo's two-String
         * constructor.
         */
        @JsonCreator
        PositionInfoMixIn(@JsonProperty("startPosition") String startPosition,
            @JsonProperty("areaRange") String areaRange) {
        }
    }

    /**
     * Binds dynaRange and direct to BasePointInfo's constructor; the mix-ins below do the same for
     * their own classes.
     */
    abstract static class BasePointInfoMixIn {
        @JsonCreator
        BasePointInfoMixIn(@JsonProperty("dynaRange") String dynaRange, @JsonProperty("direct") int direct) {
        }
    }

    abstract static class BasePointInnerLineInfoMixIn {
        @JsonCreator
        BasePointInnerLineInfoMixIn(@JsonProperty("dimension") IDimension dimension,
            @JsonProperty("offset") int offset, @JsonProperty("floated") boolean floated,
            @JsonProperty("seq") boolean seq, @JsonProperty("ishide") boolean ishide) {
        }
    }

    abstract static class SequenceInfoMixIn {
        @JsonCreator
        SequenceInfoMixIn(@JsonProperty("seqArea") String seqArea) {
        }
    }

    abstract static class ExtendInfoMixIn {
        @JsonCreator
        ExtendInfoMixIn(@JsonProperty("extModelNumber") String extModelNumber,
            @JsonProperty("floatDimNums") List<String> floatDimNums) {
        }
    }

    /**
     * The nested source model is itself built through RptAnalySourceModelMixIn.
     */
    abstract static class RAnalyPosInfoMixIn {
        @JsonCreator
        RAnalyPosInfoMixIn(@JsonProperty("sourceModel") RptAnalySourceModel sourceModel) {
        }
    }

    abstract static class RptAnalySourceModelMixIn {
        @JsonCreator
        RptAnalySourceModelMixIn(@JsonProperty("sourceTypeEnum") DataSourceTypeEnum sourceTypeEnum,
            @JsonProperty("vDataTypeEnum") VDataTypeEnum vDataTypeEnum, @JsonProperty("isMDD") boolean isMDD,
            @JsonProperty("bcmShowNumber") String bcmShowNumber) {
        }
    }

    abstract static class CommonFieldMixIn {
        @JsonCreator
        CommonFieldMixIn(@JsonProperty("number") String number) {
        }
    }

    abstract static class RowFieldMixIn {
        @JsonCreator
        RowFieldMixIn(@JsonProperty("number") String number) {
        }
    }

    abstract static class ColumnFieldMixIn {
        @JsonCreator
        ColumnFieldMixIn(@JsonProperty("number") String number) {
        }
    }

    abstract static class FieldScopeInfoMixIn {
        @JsonCreator
        FieldScopeInfoMixIn(@JsonProperty("fieldNum") String fieldNum, @JsonProperty("filters") List<RFilter> filters) {
        }
    }

    /**
     * value is declared Object, so Jackson binds it as a plain JSON value: a number, a string, a
     * list or a map.
     */
    abstract static class RFilterMixIn {
        @JsonCreator
        RFilterMixIn(@JsonProperty("key") String key, @JsonProperty("op") String op,
            @JsonProperty("value") Object value) {
        }
    }
}
