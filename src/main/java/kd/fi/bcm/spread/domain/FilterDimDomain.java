/*
 * Marks a filter-dimension area and adds nothing to Domain's behaviour.
 */
package kd.fi.bcm.spread.domain;

import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class FilterDimDomain extends Domain {
    private static final long serialVersionUID = 1L;
}
