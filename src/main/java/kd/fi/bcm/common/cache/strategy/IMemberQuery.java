package kd.fi.bcm.common.cache.strategy;

import kd.fi.bcm.common.cache.MemberReader;

/**
 * Loads the member tree of one member-tree entity for a model.
 */
public interface IMemberQuery {

    /**
     * The member-tree entity this query reads.
     */
    String getEntityName();

    /**
     * Every member of the model in this entity, indexed by id and by dimension and number.
     */
    MemberReader.NodeList getAllNodes(String modelNum);
}
