/*
 * Builds test models, dimensions and member trees with BusinessDataServiceHelper and
 * SaveServiceHelper, and indexes the saved objects so tests can get ids by dimension and member
 * number. standard() calls model(), then dim() and a root member per dimension, then the remaining
 * members; every member derives level, dseq and longnumber from its parent and turns the parent
 * into a non-leaf on its first child. Order is required: a dimension before its members, a parent
 * before its children, and a base member before its share or before any member that refers to its
 * id.
 */
package kd.fi.bcm.common.cache;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.context.RequestEnd;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.bcm.common.enums.DimEntityNumEnum;

/**
 * Shared test data: a model with its dimensions and members, put into the stand-in through the
 * same save calls the product uses. Every fixture gets a model number of its own, so the caches
 * keyed by model never mix data of two tests.
 *
 * <pre>
 * MemberFixture f = MemberFixture.standard();          // the model below
 * long id = f.id("Entity", "EA");                      // ids by dimension and member number
 * f.member("Account", "Assets", "Loan", "datatype", "1"); // more members (parent may be null)
 * MemberFixture.endRequest();                          // the platform's request end
 * </pre>
 */
public final class MemberFixture {

    /**
     * Shared across all fixtures of the JVM; together with the nanoTime suffix it keeps model
     * numbers apart.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    public final String modelNum;
    public final long modelId;
    /**
     * Dimension number to id; its size before each insert gives the next dimension's dseq, 1 for
     * the first.
     */
    private final Map<String, Long> dimIds = new HashMap<>();
    /** "dim|number" -> saved base member (share members are not indexed) */
    private final Map<String, DynamicObject> members = new HashMap<>();
    /**
     * One counter over all members of this model regardless of dimension, so dseq follows creation
     * order.
     */
    private int dseq;

    private MemberFixture(String modelNum, long modelId) {
        this.modelNum = modelNum;
        this.modelId = modelId;
    }

    /** A model (fiscal year starting in January) without dimensions. */
    public static MemberFixture model() {
        // For example the third fixture gets "FX3_" followed by the last five digits of nanoTime.
        String number = "FX" + SEQ.incrementAndGet() + "_" + System.nanoTime() % 100000;
        // shownumber is "S" plus the number, which the show-number lookups in MemberReaderTest
        // rely on.
        DynamicObject model = save(BusinessDataServiceHelper.newDynamicObject("bcm_model"),
                "number", number, "shownumber", "S" + number, "name", number, "startfy", 1,
                "beginperiod", 1, "beginyearofmonth", "1");
        // The id exists only after the save has run, so it is read from the saved object.
        return new MemberFixture(number, (Long) model.getPkValue());
    }

    /**
     * A model with the preset dimensions and a user-defined one (UD1):
     * Entity: Entity > Group > EA, EB; Entity > Group2 > EA (share of EA).
     * Account: Account > Assets > Cash, Bank.  Year: Year > FY2023, FY2024.
     * Period: Period > Q1 > M_M01, M_M02, M_M03 (month/day ranges, lastperiod).
     * Scenario: Scenario > Actual, Budget (quotes Actual).  Currency: Currency > CNY, USD.
     * Process: Process > IRpt.  AuditTrail: AuditTrail > RptDS > EntityInput (datasource "1").
     * ChangeType: ChangeType > CT01.  InternalCompany: InternalCompany > ICEntity > EA, EB.
     * UD1: UD1 > U1A.
     */
    public static MemberFixture standard() {
        MemberFixture f = model();
        // Each pair is a dimension number and its short number; getDimensionShortNumber2NumberMap
        // maps the short number back.
        String[][] dims = {{"Entity", "E"}, {"Account", "A"}, {"Year", "FY"}, {"Period", "P"},
                {"Scenario", "S"}, {"Process", "BP"}, {"Currency", "C"}, {"AuditTrail", "AT"},
                {"ChangeType", "CT"}, {"InternalCompany", "IC"}, {"UD1", "U1"}};
        for (String[] d : dims) {
            // Every tree gets a root member with the dimension's own number, e.g. Entity under
            // Entity, which the members below use as parent.
            f.dim(d[0], d[1]);
            f.member(d[0], null, d[0]);
        }
        f.member("Entity", "Entity", "Group");
        f.member("Entity", "Group", "EA");
        f.member("Entity", "Group", "EB");
        f.member("Entity", "Entity", "Group2");
        // Must follow the base EA, because share() looks up the base member's id.
        f.share("Entity", "Group2", "EA");
        f.member("Account", "Account", "Assets");
        f.member("Account", "Assets", "Cash", "datatype", "1");
        f.member("Account", "Assets", "Bank", "datatype", "3");
        f.member("Year", "Year", "FY2023");
        f.member("Year", "Year", "FY2024");
        f.member("Period", "Period", "Q1");
        // lastperiod links each month to the previous one; M_M00 is only a value and no member is
        // created for it.
        f.member("Period", "Q1", "M_M01", "effmonth", "1", "effday", "1", "expmonth", "1", "expday", "31", "lastperiod", "M_M00");
        f.member("Period", "Q1", "M_M02", "effmonth", "2", "effday", "1", "expmonth", "2", "expday", "29", "lastperiod", "M_M01");
        f.member("Period", "Q1", "M_M03", "effmonth", "3", "effday", "1", "expmonth", "3", "expday", "31", "lastperiod", "M_M02");
        f.member("Scenario", "Scenario", "Actual");
        // Actual must already be saved, as f.id throws IllegalArgumentException for an unknown
        // member.
        f.member("Scenario", "Scenario", "Budget", "scenequote", f.id("Scenario", "Actual"));
        f.member("Currency", "Currency", "CNY");
        f.member("Currency", "Currency", "USD");
        f.member("Process", "Process", "IRpt");
        f.member("AuditTrail", "AuditTrail", "RptDS");
        f.member("AuditTrail", "RptDS", "EntityInput", "datasource", "1", "storagetype", "2");
        f.member("ChangeType", "ChangeType", "CT01");
        f.member("InternalCompany", "InternalCompany", "ICEntity");
        // Keys carry the dimension, so "InternalCompany|EA" is indexed apart from "Entity|EA".
        f.member("InternalCompany", "ICEntity", "EA");
        f.member("InternalCompany", "ICEntity", "EB");
        f.member("UD1", "UD1", "U1A");
        return f;
    }

    /** A dimension of the model; returns its id. */
    public long dim(String number, String shortNumber) {
        DynamicObject dim = save(BusinessDataServiceHelper.newDynamicObject("bcm_dimension"),
                "number", number, "name", number + " dim", "shortnumber", shortNumber, "model", modelId,
                "dseq", dimIds.size() + 1, "issysdimension", !"bcm_userdefinedmembertree".equals(DimEntityNumEnum.getEntieyNumByNumber(number)));
        dimIds.put(number, (Long) dim.getPkValue());
        return (Long) dim.getPkValue();
    }

    /**
     * A member of the dimension's member tree under the parent number (null: a root); props are
     * further field/value pairs. The name is number + " name". Returns the id.
     */
    public long member(String dimNum, String parentNum, String number, Object... props) {
        DynamicObject m = newMember(dimNum, parentNum, number, props);
        // A second member with the same number in one dimension replaces the earlier one in this
        // index.
        members.put(dimNum + "|" + number, m);
        return (Long) m.getPkValue();
    }

    /** A share member of the base member with the same number, under another parent. */
    public long share(String dimNum, String parentNum, String number) {
        // Not put into the members index, so id(dim, number) keeps returning the base member's id.
        return (Long) newMember(dimNum, parentNum, number, "storagetype", "3",
                "copyfrom", id(dimNum, number)).getPkValue();
    }

    private DynamicObject newMember(String dimNum, String parentNum, String number, Object... props) {
        // A parent number that was never saved makes get throw IllegalArgumentException; null
        // makes a root.
        DynamicObject parent = parentNum == null ? null : get(dimNum, parentNum);
        DynamicObject m = BusinessDataServiceHelper.newDynamicObject(DimEntityNumEnum.getEntieyNumByNumber(dimNum));
        set(m, "number", number, "name", number + " name", "model", modelId, "dimension", dimIds.get(dimNum),
                "level", parent == null ? 1 : parent.getInt("level") + 1, "dseq", ++dseq, "isleaf", true,
                "status", "C", "longnumber", parent == null ? number : parent.getString("longnumber") + "!" + number);
        if (parent != null) {
            m.set("parent", parent.getPkValue());
            // The parent is written back only on its first child, when isleaf still reads true.
            if (parent.getBoolean("isleaf")) {
                parent.set("isleaf", false);
                save(parent);
            }
        }
        // props are applied after the defaults above, so a caller can override any of them.
        return save(m, props);
    }

    public long dimId(String dimNum) {
        // An unknown dimension gives null, and unboxing it throws NullPointerException.
        return dimIds.get(dimNum);
    }

    /** The id of a base member. */
    public long id(String dimNum, String number) {
        return (Long) get(dimNum, number).getPkValue();
    }

    /** The saved base member; change it and call {@link #save} to write it back. */
    public DynamicObject get(String dimNum, String number) {
        DynamicObject m = members.get(dimNum + "|" + number);
        if (m == null) {
            throw new IllegalArgumentException(dimNum + "|" + number);
        }
        return m;
    }

    /** Sets the field/value pairs and saves the object. */
    public static DynamicObject save(DynamicObject obj, Object... props) {
        set(obj, props);
        // The object is saved alone in a one-element array; its primary key is read from the same
        // object afterwards.
        SaveServiceHelper.save(new DynamicObject[]{obj});
        return obj;
    }

    private static void set(DynamicObject obj, Object... props) {
        // Pairs are read two at a time; keys must be Strings, and an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < props.length; i += 2) {
            obj.set((String) props[i], props[i + 1]);
        }
    }

    /** The platform's request end on this thread (closes and drops the thread-locals). */
    public static void endRequest() {
        // Tests call this to cross a request boundary: memos and per-request cache prefixes from
        // before are no longer seen afterwards.
        RequestEnd.end();
    }
}
