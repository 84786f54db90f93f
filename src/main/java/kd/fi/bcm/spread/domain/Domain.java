/*
 * Holds an ordered list of dimensions for a report area and serves lookups, in-place replacement
 * and a flattened member list over it. Jackson serializes the dimension list. The member cache is
 * transient and ignored by Jackson, so it is null after deserialization and is rebuilt on the next
 * getAllMembers call.
 */
package kd.fi.bcm.spread.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kd.fi.bcm.spread.model.IDimMember;
import kd.fi.bcm.spread.model.IDimension;
import kd.sdk.annotation.SdkDeprecated;

/**
 * @description 基础domain
 **/
public class Domain implements IDomain, Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 维度成员数据
     */
    @JsonProperty
    private List<IDimension> dimensions = new ArrayList<>();
    /**
     * 保存所有的成员集合列表
     */
    @JsonIgnore
    private transient List<IDimMember> cachedMemberList;

    @Override
    public void addDimension(IDimension dim){
        // Duplicates are allowed, and the order of addition is the order that iteration and index
        // lookups see.
        this.dimensions.add(dim);
    }
    @Override
    public boolean removeDimension(IDimension dim){
        return this.dimensions.remove(dim);
    }
    @Override
    public void clear() {
        this.dimensions.clear();
        this.cachedMemberList = null;
    }

    @Override
    @JsonIgnore
    public Iterator<IDimension> getDimIterator() {
        return this.dimensions.iterator();
    }


    @Override
    public boolean isEmpty() {
        return this.dimensions.isEmpty();
    }
    @JsonIgnore
    public int getDimSize() {
        return this.dimensions.size();
    }


    /**
     * Returns the stored instance equal to dim rather than dim itself, or null when none matches.
     */
    @Override
    public IDimension getDimension(IDimension dim ){
        Iterator<IDimension> it = this.getDimIterator();
        while (it.hasNext()) {
            IDimension tmp = it.next();
            if (tmp.equals(dim)) {
                return tmp;
            }
        }
        return null;
    }

    public boolean containsDimension(IDimension dim) {
        return this.getDimensions().contains(dim);
    }

    /**
     * Matches on dimension number. dim must not be null, since equals is called on it.
     */
    public boolean containsDimension(String dim) {
        for (IDimension dimension : this.getDimensions()) {
            if(dim.equals(dimension.getNumber())){
                return true;
            }
        }
        return false;
    }

    @Override
    public IDimension getDimension(int index) {
        return this.dimensions.get(index);
    }

    @Override
    public void replaceDimension(IDimension old, IDimension newDim) {
        //维度相同，维度成员也相同，就不需要执行替换逻辑
        if (old!= null && old.equals(newDim) && old.getMembers().equals(newDim.getMembers())) {
            return;
        }
        // Example: replacing B in [A, B, C] gives [A, B', C]. An old that is not in the list
        // leaves the existing entries in place, and newDim is appended at the end.
        int index = -1;
        if (old != null) {
            index = this.dimensions.indexOf(old);
        }else{
            this.dimensions.remove(old);
        }
        if (index != -1) {
            this.dimensions.remove(index);
            this.dimensions.add(index, newDim);
        } else {
            this.dimensions.add(newDim);
        }
    }

    @SdkDeprecated
    public List<IDimension> getDimensions() {
        return dimensions;
    }

    /**
     * @see #resetCachedMemberList()
     */
    @JsonIgnore
    @SdkDeprecated
    public List<IDimMember> getAllMembers() {
        // Built lazily by concatenating members in dimension order, and an empty cache is rebuilt
        // too. Add, remove and replace leave it untouched, so only clear or resetCachedMemberList
        // drops members of dimensions that have since changed.
        if (this.cachedMemberList == null || this.cachedMemberList.size() == 0) {
            this.cachedMemberList = new ArrayList<IDimMember>();
            for (IDimension dim : this.dimensions) {
                this.cachedMemberList.addAll(dim.getMembers());
            }
        }
        return this.cachedMemberList;
    }

    public void resetCachedMemberList() {
        this.cachedMemberList = null;
    }



}
