// Stand-in for the host platform, written from this project's callers.
package kd.bos.dc.api.model;

/** A data-center account of a tenant. */
public class Account {

    private String tenantId;
    private String accountId;

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
