package kd.fi.bcm.spread.domain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kd.fi.bcm.spread.domain.view.builder.dynamic.BasePointInfo;
import kd.fi.bcm.spread.domain.view.builder.dynamic.BasePointInnerLineInfo;

public class RCFilterDimDomian extends Domain {
    private static final long serialVersionUID = 1L;
    //	公式当前单元格所在的直接维成员参照点
    public BasePointInfo curBaseInfo;
    //	公式当前单元格的基点维度、成员和属性组合，如A#,A1(A1ZB=A1ZB_MEM|A1ZB_P1),A2|
    List<BasePointInnerLineInfo> scopes = new ArrayList<>(16);

    public RCFilterDimDomian() {

    }

    /**
     * Stores the given list as is. A null scopes makes getBaseLineInfo throw when it loops.
     */
    public RCFilterDimDomian(BasePointInfo curBaseInfo, List<BasePointInnerLineInfo> scopes) {
        this.curBaseInfo = curBaseInfo;
        this.scopes = scopes;
    }

    /**
     * Returns the first scope whose dimension number equals dimNumber, or null when none does. The
     * dynaMembScopes of later matches that are not already in it are added into the list that the
     * first match returns from getDynaMembScopes.
     */
    public BasePointInnerLineInfo getBaseLineInfo(String dimNumber){
        BasePointInnerLineInfo baseLineInfo = null;
        for(BasePointInnerLineInfo scope : scopes){
            if(scope.getDimension().getNumber().equals(dimNumber)){
                if(baseLineInfo != null){
                    addAbsent(baseLineInfo.getDynaMembScopes(), scope.getDynaMembScopes());
                }else{
                    baseLineInfo = scope;
                }
            }
        }
        return baseLineInfo;
    }

    private static <T> void addAbsent(Collection<T> target, Collection<? extends T> source) {
        for (T item : source) {
            if (!target.contains(item)) {
                target.add(item);
            }
        }
    }

    public BasePointInfo getCurBaseInfo() {
        return curBaseInfo;
    }

    public void setCurBaseInfo(BasePointInfo curBaseInfo) {
        this.curBaseInfo = curBaseInfo;
    }

    public List<BasePointInnerLineInfo> getScopes() {
        return scopes;
    }

    public void setScopes(List<BasePointInnerLineInfo> scopes) {
        this.scopes = scopes;
    }
}
