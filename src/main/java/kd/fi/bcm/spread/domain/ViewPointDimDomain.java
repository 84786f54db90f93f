/*
 * View-point dimension area whose constructor and addDimension only delegate to Domain, so
 * dimensions are stored and looked up as in the base class.
 */
package kd.fi.bcm.spread.domain;

import kd.fi.bcm.spread.model.IDimension;
import kd.sdk.annotation.SdkDeprecated;

public class ViewPointDimDomain extends Domain {
    private static final long serialVersionUID = 1L;

    @SdkDeprecated
    public ViewPointDimDomain(){
        super();
    }
    /**
     * 视图模板 直接视角
     * @param dim the input dim
     */
    @Override
    @SdkDeprecated
    public void addDimension(IDimension dim){
        super.addDimension(dim);
    }

}
