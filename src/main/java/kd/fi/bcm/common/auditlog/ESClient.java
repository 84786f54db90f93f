/*
 * Talks to the Elasticsearch cluster that holds audit records through the high-level REST client.
 * getESClient reads the audit server settings through getServerConfig, which parses a
 * properties-format string stored under elasticsearch.server.audit. It returns one cached client
 * per ip and port. The insert methods write documents of type _doc through that client, while the
 * index helpers take a client from the caller. getIndexSettings turns the same configuration into
 * the numeric index settings that createIndex accepts.
 */
package kd.fi.bcm.common.auditlog;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.encrypt.Encrypters;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.ErrorCode;
import kd.bos.exception.KDException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.ConfigurationUtil;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.elasticsearch.action.admin.indices.mapping.put.PutMappingRequest;
import org.elasticsearch.action.bulk.BulkItemResponse;
import org.elasticsearch.action.bulk.BulkRequest;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.index.IndexRequest;
import org.elasticsearch.action.support.WriteRequest;
import org.elasticsearch.action.support.master.AcknowledgedResponse;
import org.elasticsearch.client.RequestOptions;
import org.elasticsearch.client.RestClient;
import org.elasticsearch.client.RestHighLevelClient;
import org.elasticsearch.client.indices.CreateIndexRequest;
import org.elasticsearch.client.indices.GetIndexRequest;
import org.elasticsearch.common.xcontent.XContentType;

/**
 * ES ESClient
 */
public class ESClient
{
	/**
	 * The configuration key is this prefix, a dot and a region; the other names are the property
	 * keys read from that value.
	 */
	public static final  String SERVER_PREFIX = "elasticsearch.server";
	public static final String SERVER_REGION = "audit";
	public static final String SERVER_IP = "ip";
	public static final String SERVER_PORT = "port";
	public static final String SERVER_HTTP_PORT = "httpport";
	public static final String SERVER_INDEX = "index";
	public static final String SERVER_ENABLE = "enable";
	public static final String SERVER_CLUSTERNAME = "clustername";
	public static final String SERVER_TOTAL_FIELDS = "totalfields";
	public static final String SERVER_SHARDS_NUMBER = "shardsnumber";
	public static final String SERVER_REPLICAS_NUMBER = "replicasnumber";
	public static final String SERVER_USERNAME = "username";
	public static final String SERVER_PW = "password";
	public static final String SERVER_BATCH_SIZE = "batchSize";
	/**
	 * Defaults used when the matching property is missing; getServerConfig stores them as strings.
	 */
	public static final int DEFAULT_TOTAL_FIELDS = 8000;
	public static final int DEFAULT_BATCH_SIZE = 1000;
	public static final int DEFAULT_SHARDS_NUMBER = 2;
	public static final int DEFAULT_REPLICAS_NUMBER = 1;

	/**
	 * client缓存
	 * */
	private static final Map<String, RestHighLevelClient> CLIENT_CACHE_MAP = new ConcurrentHashMap<>(8);

	private final static Log LOG = LogFactory.getLog(ESClient.class);

	/**
	 * Builds a new ErrorCode with a localized message on each call; the configuration and insert
	 * failures in this class are reported under it.
	 */
	public static ErrorCode getErrorCode()
	{
		return new ErrorCode("bcm.audit.", ResManager.loadKDString("ES服务配置不正确，请检查。", "ESClient_0", "fi-bcm-common", new Object[0]));
	}

	/**
	 * Sends the settings map, for example one from getIndexSettings, with the create request.
	 * Unlike createIndexMapping, it doesn't check acknowledgment; an IOException is rethrown as a
	 * KDException.
	 */
	public static void createIndex(RestHighLevelClient client, String index, Map<String, Integer> settings)
	{
		CreateIndexRequest req = new CreateIndexRequest(index);
	
		try
		{
			client.indices().create(req.settings(settings), RequestOptions.DEFAULT);

		}
		catch (IOException e)
		{
			throw new KDException(e, BosErrorCode.fulltextException, new Object[0]);
		}
	}

	/**
	 * Puts a JSON mapping for the given type. It throws a KDException both on IOException and when
	 * the cluster doesn't acknowledge the change.
	 */
	public static void createIndexMapping(RestHighLevelClient client, String index, String type, String fieldsMapping)
	{
		PutMappingRequest req = new PutMappingRequest(index);

		req.type(type);
		req.source(fieldsMapping, XContentType.JSON);

		AcknowledgedResponse res = null;
		try
		{
			res = client.indices().putMapping(req, RequestOptions.DEFAULT);
		}
		catch (IOException e)
		{
			throw new KDException(e, BosErrorCode.fulltextException, new Object[0]);
		}

		if (!res.isAcknowledged())
		{
			throw new KDException(BosErrorCode.fulltextException, new Object[]{"Failed to create index:" + index + res});
		}
	}

	/**
	 * Returns whether the index exists; only transport errors are turned into a KDException.
	 */
	public static boolean isIndexExist(RestHighLevelClient client, String index)
	{
		GetIndexRequest req = new GetIndexRequest(index);
		try
		{
			return client.indices().exists(req, RequestOptions.DEFAULT);
		}
		catch (IOException e)
		{
			throw new KDException(e, BosErrorCode.fulltextException, new Object[0]);
		}
	}

	/**
	 * insert single data
	 * 
	 * @param summaryIndexName
	 * @param doc
	 */
	public static void insertDoc(String summaryIndexName, Map<String, Object> doc)
	{
		// Indexes one document without an id, so the cluster assigns one. Any exception, including
		// runtime ones, is wrapped with the audit error code.
		RestHighLevelClient esClient = getESClient();
		try
		{
			esClient.index(new IndexRequest(summaryIndexName).type("_doc").source(doc, XContentType.JSON),
					RequestOptions.DEFAULT);
		}
		catch (Exception e)
		{
			throw new KDException(getErrorCode(), "failed to insert data to es: " + e.getMessage(), e);
		}
	}

	/**
	 * insert single data
	 * 
	 * @param summaryIndexName
	 * @param docJson
	 */
	public static void insertDoc(String summaryIndexName, String docJson)
	{
		RestHighLevelClient esClient = getESClient();
		try
		{
			esClient.index(new IndexRequest(summaryIndexName).type("_doc").source(docJson, XContentType.JSON),
					RequestOptions.DEFAULT);
		}
		catch (Exception e)
		{
			throw new KDException(getErrorCode(), "failed to insert data to es: " + e.getMessage(), e);
		}
	}

	/**
	 * insert single data
	 *
	 * @param summaryIndexName
	 * @param docJson
	 * @param id
	 */
	public static void insertDoc(String summaryIndexName, String docJson,String id)
	{
		// With an explicit id, indexing replaces a document that already has that id instead of
		// adding a second one.
		RestHighLevelClient esClient = getESClient();
		try
		{
			esClient.index(new IndexRequest(summaryIndexName).type("_doc")
							.id(id).source(docJson, XContentType.JSON),
					RequestOptions.DEFAULT);
		}
		catch (Exception e)
		{
			throw new KDException(getErrorCode(), "failed to insert data to es: " + e.getMessage(), e);
		}
	}

	/**
	 * insert batch data
	 * 
	 * @param summaryIndexName
	 * @param batchSummaryDocs
	 */
	public static void insertBatchDocs(String summaryIndexName, List<Map<String, Object>> batchSummaryDocs)
	{
		// A null list is rejected before any request or client is built; an empty list still goes
		// through to the bulk call.
		if (batchSummaryDocs == null)
		{
			throw new IllegalArgumentException("param batchSummaryDocs is null");
		}
		BulkRequest bulkRequest = new BulkRequest();
		// IMMEDIATE refresh makes the new documents visible to searches as soon as the bulk call
		// returns.
		bulkRequest.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
		batchSummaryDocs.forEach(x -> bulkRequest.add(new IndexRequest(summaryIndexName).type("_doc").source(x, XContentType.JSON),
				RequestOptions.DEFAULT));
		RestHighLevelClient esClient = getESClient();
		BulkResponse bulkResponse = null;
		try
		{
			// Only IOException is wrapped here; runtime exceptions from the call pass through
			// unchanged.
			bulkResponse = esClient.bulk(bulkRequest, RequestOptions.DEFAULT);
		}
		catch (IOException e)
		{
			throw new KDException(getErrorCode(), "failed to insert batch data to es: " + e.getMessage(), e);
		}
		
			// Failed items are only logged, one line each, so the method returns normally even
			// when part of the batch was not stored.
			if (bulkResponse.hasFailures()){
				for (BulkItemResponse resp : bulkResponse.getItems())
				{
					if (resp.isFailed())
					{
						LOG.error("failed to insert summary doc: " + resp.getFailureMessage());
					}
				}
		}
	}

	/** 
	 * cache map, this has assist performance.
	 */
	public static RestHighLevelClient getESClient()
	{
		// Configuration is read and parsed on every call, even when the client is already cached.
		Map<String, String> configMap = ESClient.getServerConfig(ESClient.SERVER_REGION);
		String httpport = configMap.get(ESClient.SERVER_HTTP_PORT);
		// httpport wins over port when present, so port=1000 with httpport=2000 connects on 2000;
		// without httpport the port value is used.
		String port=httpport==null?configMap.get(ESClient.SERVER_PORT):httpport;
		String userName = configMap.get(ESClient.SERVER_USERNAME);
		String pwd = configMap.get(ESClient.SERVER_PW);
		String ip = configMap.get(ESClient.SERVER_IP);
		// The cache key is ip and port joined with no separator, and username and password are not
		// part of it. A client built once therefore keeps its first credentials for that address.
		// computeIfAbsent on the concurrent map builds at most one client per key.
		return CLIENT_CACHE_MAP.computeIfAbsent(ip + port, i -> {
			String password = pwd;
			RestHighLevelClient client = null;
			// Credentials are set only when both username and password are present. A non-numeric
			// port makes Integer.parseInt throw inside the mapping function, and nothing is
			// cached.
			if (userName == null || password == null)
			{
				client = new RestHighLevelClient(RestClient.builder(new HttpHost(ip, Integer.parseInt(port), "http")));
			}
			else
			{
				// The stored password is decoded with Encrypters before use, and auth caching is
				// turned off on the HTTP client builder.
				password = Encrypters.decode(password);
				final CredentialsProvider credentialsProvider = new BasicCredentialsProvider();
				credentialsProvider.setCredentials(AuthScope.ANY, new UsernamePasswordCredentials(userName, password));
				client = new RestHighLevelClient(RestClient.builder(new HttpHost[]
				{ new HttpHost(ip, Integer.parseInt(port)) }).setHttpClientConfigCallback(httpClientBuilder -> {
					httpClientBuilder.disableAuthCaching();
					return httpClientBuilder.setDefaultCredentialsProvider(credentialsProvider);
				}));
			}
			return client;
		});
	}



	/**
	 * Example: a value with lines ip=Host and port=1000 yields ip "host" and port "1000". It also
	 * gets enable "true", index set to the region name, clustername "elasticsearch", and the
	 * numeric defaults as strings.
	 */
	public static Map<String, String> getServerConfig(String region)
	{
		String key = SERVER_PREFIX + "." + region;
		String value = ConfigurationUtil.getString(key);
		// A missing or empty value fails at once, before any parsing.
		if (StringUtils.isEmpty(value))
		{
			throw new KDException(getErrorCode(), new Object[]{key + " the audit service is not configured."});
		}

		Map<String, String> result = new HashMap(16);
		Properties prop = new Properties();
		StringReader reader = new StringReader(value);
		try
		{
			// Properties.load reads key=value lines, so keys are case-sensitive and later lines
			// override earlier ones.
			prop.load(reader);
		}
		catch (IOException e)
		{
			throw new KDException(getErrorCode(), key + " configuration resolution error.", e);
		}

		String IP = prop.getProperty(SERVER_IP);
		if (StringUtils.isEmpty(IP))
		{
			throw new KDException(getErrorCode(), new Object[]{key + " configuration error: ip can't be empty."});
		}
		// ip, port and httpport are trimmed and lower-cased with the English locale; username and
		// password are stored exactly as read.
		result.put(SERVER_IP, IP.trim().toLowerCase(Locale.ENGLISH));

		String port = prop.getProperty(SERVER_PORT);
		if (StringUtils.isEmpty(port))
		{
			throw new KDException(getErrorCode(), new Object[]{key + " configuration error: port can't be empty."});
		}
		result.put(SERVER_PORT, port.trim().toLowerCase(Locale.ENGLISH));
		
		String httpport = prop.getProperty(SERVER_HTTP_PORT);
		if(!StringUtils.isEmpty(httpport)) {
			result.put(SERVER_HTTP_PORT, httpport.trim().toLowerCase(Locale.ENGLISH));
		}

		String username = prop.getProperty(SERVER_USERNAME);
		if (username != null)
		{
			result.put(SERVER_USERNAME, username);
		}

		String password = prop.getProperty(SERVER_PW);
		if (password != null)
		{
			result.put(SERVER_PW, password);
		}

		// batchSize, clustername, totalfields, shardsnumber and replicasnumber keep their raw text
		// with no trimming or number check. A bad number surfaces only later, for example in
		// getIndexSettings.
		String batchSize = prop.getProperty(SERVER_BATCH_SIZE, String.valueOf(DEFAULT_BATCH_SIZE));
		result.put(SERVER_BATCH_SIZE, batchSize);

		String enableStr = prop.getProperty(SERVER_ENABLE, "true");
		result.put(SERVER_ENABLE, enableStr.trim().toLowerCase(Locale.ENGLISH));

		String indexStr = prop.getProperty(SERVER_INDEX, region);
		result.put(SERVER_INDEX, indexStr.trim().toLowerCase(Locale.ENGLISH));

		String clusterNameStr = prop.getProperty(SERVER_CLUSTERNAME, "elasticsearch");
		result.put(SERVER_CLUSTERNAME, clusterNameStr);

		String totalFieldsStr = prop.getProperty(SERVER_TOTAL_FIELDS, String.valueOf(DEFAULT_TOTAL_FIELDS));
		result.put(SERVER_TOTAL_FIELDS, totalFieldsStr);

		String shardsNumberStr = prop.getProperty(SERVER_SHARDS_NUMBER, String.valueOf(DEFAULT_SHARDS_NUMBER));
		result.put(SERVER_SHARDS_NUMBER, shardsNumberStr);

		String replicasNumberStr = prop.getProperty(SERVER_REPLICAS_NUMBER, String.valueOf(DEFAULT_REPLICAS_NUMBER));
		result.put(SERVER_REPLICAS_NUMBER, replicasNumberStr);

		return result;
	}

	/**
	 * Elasticsearch index settings
	 * 
	 * @return
	 */
	public static Map<String, Integer> getIndexSettings()
	{
		Map<String, Integer> result = new HashMap(16);
		Map<String, String> configMap = ESClient.getServerConfig(ESClient.SERVER_REGION);
		// Integer.valueOf throws NumberFormatException on non-numeric text or text with trailing
		// spaces, since these values are not trimmed.
		result.put("index.mapping.total_fields.limit", Integer.valueOf(configMap.get(ESClient.SERVER_TOTAL_FIELDS)));
		result.put("number_of_replicas", Integer.valueOf(configMap.get(ESClient.SERVER_REPLICAS_NUMBER)));
		result.put("number_of_shards", Integer.valueOf(configMap.get(ESClient.SERVER_SHARDS_NUMBER)));
		return result;
	}
}
