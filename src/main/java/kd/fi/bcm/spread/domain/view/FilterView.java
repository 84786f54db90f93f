/*
 * Holds the page and view point domains of a sheet's filter; the getters return the held domain
 * objects, so callers add dimensions to them in place rather than setting new ones.
 */
package kd.fi.bcm.spread.domain.view;

import java.io.Serializable;

import kd.fi.bcm.spread.domain.PageDimDomain;
import kd.fi.bcm.spread.domain.ViewPointDimDomain;

/**
 * The filter of a sheet: the page dimensions and the view point dimensions, both empty at first.
 */
public class FilterView implements Serializable {

    private static final long serialVersionUID = 1L;

    private PageDimDomain pageDomain = new PageDimDomain();
    private ViewPointDimDomain viewPointDomain = new ViewPointDimDomain();

    public PageDimDomain getPageDomain() {
        return pageDomain;
    }

    public ViewPointDimDomain getViewPointDomain() {
        return viewPointDomain;
    }
}
