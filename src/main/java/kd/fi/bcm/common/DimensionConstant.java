/*
 * Holds fixed collections of member-tree entity names and system dimensions that other code tests
 * values against.
 */
package kd.fi.bcm.common;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.List;
import java.util.Set;

import kd.fi.bcm.common.enums.dimension.SysDimensionEnum;

/**
 * Both collections are Guava immutable, so callers cannot add or remove entries, and the list
 * keeps its declared order.
 */
public class DimensionConstant {

    /**
     * Member-tree entities whose members carry an associated storage member (assostoremem).
     */
    public static final Set<String> memberModels = ImmutableSet.of("bcm_accountmembertree",
            "bcm_changetypemembertree", "bcm_userdefinedmembertree", "bcm_processmembertree",
            "bcm_audittrialmembertree", "bcm_icmembertree", "bcm_rulemembertree");

    /**
     * Dimensions that can have their own view per consolidation scheme (opendimview).
     */
    public static final List<SysDimensionEnum> openSchemeDims = ImmutableList.of(SysDimensionEnum.Account,
            SysDimensionEnum.ChangeType, SysDimensionEnum.MultiBook, SysDimensionEnum.BusinessPartner,
            SysDimensionEnum.Project);
}
