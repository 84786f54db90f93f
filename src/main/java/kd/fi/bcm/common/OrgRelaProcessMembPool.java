/*
 * Classifies member numbers as relative process, period or year members by checking them against
 * three fixed sets. The sets are filled once in the static block and never changed by the shown
 * methods. Lookups are exact and case-sensitive, and a null member matches nothing.
 */
package kd.fi.bcm.common;

import java.util.HashSet;
import java.util.Set;

import kd.sdk.annotation.SdkDeprecated;

public class OrgRelaProcessMembPool {

    private static final Set<String> rela_process_memb_pool = new HashSet<>();
    private static final Set<String> rela_period_memb_pool = new HashSet<>();
    private static final Set<String> rela_year_memb_pool = new HashSet<>();

    static{
        rela_process_memb_pool.add("CCTotal");
        rela_process_memb_pool.add("CCADJ");
        rela_process_memb_pool.add("CC");
        rela_process_memb_pool.add("EJE");
        rela_process_memb_pool.add("PRPT");
        rela_process_memb_pool.add("CADJ");
        rela_process_memb_pool.add("ARPT");
        // Both spellings are added because matching is case-sensitive. For example, "arpt" matches
        // neither entry.
        rela_process_memb_pool.add("ARpt");
        rela_process_memb_pool.add("ADJ");
        rela_process_memb_pool.add("TARPT");
        rela_process_memb_pool.add("TADJ");
        rela_process_memb_pool.add("TRpt");
        rela_process_memb_pool.add("EICA");
        rela_process_memb_pool.add("EIT");
        rela_process_memb_pool.add("EOE");
        rela_process_memb_pool.add("ECF");
        rela_process_memb_pool.add("EOther");
        rela_process_memb_pool.add("PC");

        rela_period_memb_pool.add("CurrentPeriod");
        rela_period_memb_pool.add("LastPeriod");

        rela_year_memb_pool.add("CurrentYear");
        rela_year_memb_pool.add("LastYear");
        rela_year_memb_pool.add("AllYear");
    }

    public static boolean isRelaProcess(String member){
        return rela_process_memb_pool.contains(member);
    }

    public static boolean isRelaProcess4WorkPaper(String member){
        // Work papers also accept "Rpt" and "ERpt", but only here. They are not added to the
        // shared process set.
        return rela_process_memb_pool.contains(member) || "Rpt".equals(member) || "ERpt".equals(member);
    }

    public static boolean isRelaPeriod(String member){
        return rela_period_memb_pool.contains(member);
    }

    public static boolean isRelaYear(String member){
        return rela_year_memb_pool.contains(member);
    }

    @SdkDeprecated
    public static Set<String> getRelaProcessMembPool(){
        // Returns a copy, so callers can change it without affecting the pool.
        return new HashSet<>(rela_process_memb_pool);
    }

}
