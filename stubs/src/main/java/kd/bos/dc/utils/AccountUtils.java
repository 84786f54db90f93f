// Stand-in for the host platform, written from this project's callers.
package kd.bos.dc.utils;

import kd.bos.dc.api.model.Account;

/** Account lookups. */
public final class AccountUtils {

    private AccountUtils() {
    }

    /** The account with this id of the tenant. */
    public static Account getCorrectAccount(String tenantId, String accountId) {
        Account account = new Account();
        account.setTenantId(tenantId);
        account.setAccountId(accountId);
        return account;
    }
}
