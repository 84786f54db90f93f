/*
 * Holds a model's OLAP connection values, set once in the constructor and read through getters;
 * there are no setters.
 */
package kd.fi.bcm.common.util;

import java.io.Serializable;

/**
 * The OLAP connection of a model: the connection address with its user name and password. It is
 * serializable so that it can be kept in the app cache in serialized form.
 */
public class DatasourceModel implements Serializable {

    /**
     * A fixed serialVersionUID keeps a serialized copy in the cache readable after the class is
     * recompiled, as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String dataconnect;

    private String username;

    private String password;

    public DatasourceModel(String dataconnect, String username, String password) {
        this.dataconnect = dataconnect;
        this.username = username;
        this.password = password;
    }

    public String getDataconnect() {
        return dataconnect;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
