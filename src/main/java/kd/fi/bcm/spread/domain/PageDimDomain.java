/*
 * Page-dimension area whose constructor and addDimension only delegate to Domain, so it behaves
 * like the base list.
 */
package kd.fi.bcm.spread.domain;

import kd.fi.bcm.spread.model.IDimension;
import kd.sdk.annotation.SdkDeprecated;

public class PageDimDomain extends Domain {
    private static final long serialVersionUID = 1L;

    @SdkDeprecated
    public PageDimDomain(){
        super();
    }

    @Override
    @SdkDeprecated
    public void addDimension(IDimension dim){
        super.addDimension(dim);
    }
}
