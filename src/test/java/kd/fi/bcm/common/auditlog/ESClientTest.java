/*
 * Drives ESClient against a server started once for the class and configured through the system
 * property KEY. The property is cleared after each test so one test's settings don't reach the
 * next. One test creates an index with settings and a mapping and stores documents. The other
 * covers refused configurations, httpport taking precedence over port, document ids and default
 * values.
 */
package kd.fi.bcm.common.auditlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.elasticsearch.client.RestHighLevelClient;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import kd.bos.exception.KDException;
import stubs.es.EsStandInServer;

public class ESClientTest {

    /**
     * The setting is a set of newline-separated key=value lines, such as ip, port, httpport and
     * replicasnumber.
     */
    private static final String KEY = "elasticsearch.server.audit";
    private static EsStandInServer server;

    @BeforeClass
    public static void startServer() {
        server = EsStandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @After
    public void clearSetting() {
        System.clearProperty(KEY);
    }

    @Test
    public void createsIndexWithMappingAndStoresDocuments() {
        System.setProperty(KEY, server.auditSetting() + "replicasnumber=0\n");
        RestHighLevelClient client = ESClient.getESClient();
        // The index must not exist before createIndex, so the later true result comes from this
        // test's own calls.
        assertFalse(ESClient.isIndexExist(client, "bcm_audit_m1"));
        ESClient.createIndex(client, "bcm_audit_m1", ESClient.getIndexSettings());
        ESClient.createIndexMapping(client, "bcm_audit_m1", "_doc", "{\"properties\":{\"user\":{\"type\":\"keyword\"}}}");
        assertTrue(ESClient.isIndexExist(client, "bcm_audit_m1"));

        ESClient.insertDoc("bcm_audit_m1", Collections.singletonMap("user", "u1"));
        ESClient.insertBatchDocs("bcm_audit_m1", Arrays.asList(Collections.singletonMap("user", "u2"),
                Collections.singletonMap("user", "u3")));

        // getIndexSettings supplies a total fields limit of 8000 and 2 shards, while the replica
        // count 0 comes from the configured replicasnumber.
        Map<String, String> settings = server.getSettings("bcm_audit_m1");
        assertEquals("8000", settings.get("index.mapping.total_fields.limit"));
        assertEquals("2", settings.get("index.number_of_shards"));
        assertEquals("0", settings.get("index.number_of_replicas"));
        assertEquals(Collections.singletonMap("user", Collections.singletonMap("type", "keyword")),
                ((Map<?, ?>) server.getMapping("bcm_audit_m1").get("_doc")).get("properties"));
        assertEquals(Arrays.asList(Collections.singletonMap("user", "u1"), Collections.singletonMap("user", "u2"),
                Collections.singletonMap("user", "u3")), server.getDocuments("bcm_audit_m1"));
    }

    @Test
    public void configurationErrorsAndHttpPortRule() {
        // Four settings are refused: none at all, port without ip, ip without port, and ip with an
        // empty port.
        for (String setting : new String[] {null, "port=9200", "ip=127.0.0.1", "ip=127.0.0.1\nport="}) {
            if (setting != null) {
                System.setProperty(KEY, setting);
            }
            try {
                ESClient.getServerConfig("audit");
                fail("setting must be refused: " + setting);
            } catch (KDException e) {
                // Every case shares one error code, and the first argument tells them apart: no
                // property gives not configured, any setting with ip= gives port can't be empty,
                // and the rest give ip can't be empty.
                assertEquals(ESClient.getErrorCode().getCode(), e.getErrorCode().getCode());
                String which = setting == null ? "not configured" : setting.contains("ip=") ? "port can't be empty" : "ip can't be empty";
                assertTrue(String.valueOf(e.getArgs()[0]), String.valueOf(e.getArgs()[0]).contains(which));
            }
        }
        // httpport wins over port: the port named here has no server, the http port has
        System.setProperty(KEY, "ip=127.0.0.1\nport=1\nhttpport=" + server.getPort());
        // Both writes use the id d1, so the second replaces the first and u10 is what remains.
        ESClient.insertDoc("bcm_audit_m2", "{\"user\":\"u9\"}", "d1");
        ESClient.insertDoc("bcm_audit_m2", "{\"user\":\"u10\"}", "d1");
        assertEquals(Collections.singletonMap("user", "u10"), server.getDocument("bcm_audit_m2", "d1"));
        // Without an id a new document is added, the second one in the index after d1.
        ESClient.insertDoc("bcm_audit_m2", "{\"user\":\"u11\"}");
        assertEquals(Collections.singletonMap("user", "u11"), server.getDocuments("bcm_audit_m2").get(1));

        // Unset values get defaults: the index name is the server key audit, and the replica count
        // is 1.
        Map<String, Object> defaults = new HashMap<>(ESClient.getServerConfig("audit"));
        assertEquals("audit", defaults.get(ESClient.SERVER_INDEX));
        assertEquals("1", defaults.get(ESClient.SERVER_REPLICAS_NUMBER));
    }
}
