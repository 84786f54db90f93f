/*
 * Base class for JUnit 4 tests that replaces platform statics with Mockito mocks. Per-test mocks
 * go into two pools, which after() closes and clears. Class-wide mocks live in static fields:
 * subclasses create them through the mock* helpers and release them through afterClass(). The
 * Resources and Audit mocks stay open once made. Subclasses must call beforeClass() and
 * afterClass() themselves, because neither carries a JUnit annotation. Small factories build
 * mocked tree nodes, stubbed DynamicObjects and in-memory DataSets.
 */
package kd.fi.bcm.common.mock;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.algo.AlgoConfig;
import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.RowMeta;
import kd.bos.algo.dataset.streamsource.CollectionDataSet;
import kd.bos.algo.env.jvm.JvmEnvironment;
import kd.bos.algo.util.io.IOUtils;
import kd.bos.audit.Audit;
import kd.bos.audit.Auditable;
import kd.bos.bundle.Resources;
import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dc.api.model.Account;
import kd.bos.dc.utils.AccountUtils;
import kd.bos.lang.Lang;
import kd.bos.unittest.AbstractJunitNoDependenciesTest;
import kd.epm.epbs.common.util.ReflectUtils;
import kd.fi.bcm.common.cache.IDNumberTreeNode;
import kd.fi.bcm.common.log.BcmLogFactory;
import kd.fi.bcm.common.log.WatchLogger;

import org.junit.After;
import org.junit.Before;
import org.mockito.ArgumentMatchers;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;
import org.mockito.Mockito;

/**
 * bcm's parent of junit test, extends AbstractJunitNoDependenciesTest
 *
 */
public class BcmJunitNoDependenciesTest extends AbstractJunitNoDependenciesTest {

	/**
	 * These are static and shared by every test in the class. Mockito binds a static mock to the
	 * thread that created it, so these take effect only on that thread.
	 */
	protected static volatile MockedStatic<ResManager> mockResManager;
	protected static volatile MockedStatic<RequestContext> mockRequestContext;
	protected static volatile MockedStatic<AccountUtils> mockAccountUtils;
	protected static volatile MockedStatic<BcmLogFactory> mockBcmLogFactory;
	private static volatile MockedStatic<Resources> globalResourcesMock;
	private static volatile MockedStatic<Audit> globalAuditMock;
	/**
	 * Keyed by the mocked class, so each class has at most one open static mock per test instance.
	 */
	protected final Map<Class<?>, AutoCloseable> mockStaticPool = new ConcurrentHashMap<>(16);
	/**
	 * Holds one construction mock per class. mockConstructionInPool closes the old one and
	 * replaces it rather than stacking a second.
	 */
	private final Map<Class<?>, AutoCloseable> mockConstructionPool = new ConcurrentHashMap<>(16);

	/**
	 * Doubles as a once-per-JVM flag. While it is null, before() sets the properties again, so the
	 * block reruns on the next test if getClazz returns null.
	 */
	private static volatile Class<?> clazz = null;


	@Before
	public void before() {
		super.initializeTest();

		// set properties
		if (clazz == null) {
			synchronized (BcmJunitNoDependenciesTest.class) {
				if (clazz == null) {
					String className = "java.lang.System";
					ReflectUtils.invokeStaticMethod(className, "setProperty",
							new Object[]{"clusterName", "epm"});
					ReflectUtils.invokeStaticMethod(className, "setProperty",
							new Object[]{"appName", "epbs,epml,eb,cm,far,emr,epdm,epml"});

					ReflectUtils.invokeStaticMethod(className, "setProperty",
							new Object[]{"clusterName", "epm"});
					ReflectUtils.invokeStaticMethod(className, "setProperty",
							new Object[]{"appName", "epbs,epml,eb,cm,far,emr,epdm,epml"});
					// The class is looked up while clusterName and appName are set. Both are
					// removed from the system properties right after, so later code does not see
					// them.
					clazz = ReflectUtils.getClazz("kd.bos.instance.Instance");

					((Map)ReflectUtils.invokeStaticMethod(className, "getProperties", new Object[0])).remove("clusterName");
					((Map)ReflectUtils.invokeStaticMethod(className, "getProperties", new Object[0])).remove("appName");
				}
			}
		}
	}

	public <T> void mockConstructionInPool(Class<T> classToMock, MockedConstruction.MockInitializer<T> mockInitializer) {
		// close the previous construction mock before replacing it
		@SuppressWarnings("unchecked")
		MockedConstruction<T> oldConstruction = (MockedConstruction<T>) mockConstructionPool.get(classToMock);
		if (oldConstruction != null) {
			// Mockito rejects a second active construction mock for the same class on one thread,
			// so the old mock must be closed before the new one is registered.
			closeQuietly(oldConstruction);
		}
		mockConstructionPool.put(classToMock, Mockito.mockConstruction(classToMock, mockInitializer));
	}

	/**
	 * On a repeat call, computeIfAbsent returns the existing mock with its earlier stubbings. It
	 * does not call mockStatic again, which Mockito would reject for a class already mocked on
	 * this thread.
	 */
	public <T> MockedStatic<T> mockStaticInPool(Class<T> classToMock) {
		// protect from mock static leak
		@SuppressWarnings("unchecked")
		MockedStatic<T> ret = (MockedStatic<T>) mockStaticPool
			.computeIfAbsent(classToMock, type -> Mockito.mockStatic(classToMock));
		return ret;
	}

	@After
	public void after() {
		super.afterTest();
		// Closing deregisters each mock, so the real static methods and constructors come back for
		// the next test. Clearing lets that test create fresh mocks.
		mockStaticPool.values().forEach(BcmJunitNoDependenciesTest::closeQuietly);
		mockConstructionPool.values().forEach(BcmJunitNoDependenciesTest::closeQuietly);
		mockStaticPool.clear();
		mockConstructionPool.clear();
	}

	/**
	 * mock ResManager.class(.loadKDString ,.loadResFormat ,.getLocaleString)
	 */
	public static void beforeClass() {
		ensureGlobalResourcesAndAuditMocked();
		mockResManager();
		// Each stub answers with its first argument, so a call whose first argument is "Save"
		// returns "Save". The cast any() matcher covers the varargs array.
		mockResManager.when(
				() -> ResManager.loadKDString(ArgumentMatchers.anyString(), ArgumentMatchers.anyString(),
						ArgumentMatchers.anyString(), (Object[]) ArgumentMatchers.any()))
				.thenAnswer(invoke -> invoke.getArgument(0));
		mockResManager.when(() -> ResManager.loadResFormat(ArgumentMatchers.anyString(), ArgumentMatchers.anyString(),
						ArgumentMatchers.anyString(), (Object[]) ArgumentMatchers.any()))
				.thenAnswer(invoke -> invoke.getArgument(0));
		// The first argument is wrapped in a LocaleString instead of being returned as a plain
		// string.
		mockResManager.when(() -> ResManager.getLocaleString(ArgumentMatchers.anyString(), ArgumentMatchers.anyString(),
						ArgumentMatchers.anyString()))
				.thenAnswer(invoke -> new LocaleString((String) invoke.getArgument(0)));
	}

	/**
	 * 
	 * @Description will init Audit and Resources mock
	 *
	 * @return void
	 */
	private static void ensureGlobalResourcesAndAuditMocked() {
		if (globalResourcesMock == null) {
			synchronized (BcmJunitNoDependenciesTest.class) {
				if (globalResourcesMock == null) {
					try {
						// The default answer gives "mock" for any Resources method whose return
						// type is String, and null for every other method.
						globalResourcesMock = Mockito.mockStatic(
								Resources.class, (invocation) -> {
									Class<?> returnType = invocation.getMethod().getReturnType();
									return returnType == String.class ? "mock" : null;
								});
					} catch (Throwable e) {
						// On failure the field stays null, so the next call tries again. The error
						// is printed to stderr instead of failing the test.
						System.err.println("[BcmJunitNoDependenciesTest] Resources mock failed: "
								+ e.getClass().getName() + " - " + e.getMessage());

					}
				}
			}
		}
		if (globalAuditMock == null) {
			synchronized (BcmJunitNoDependenciesTest.class) {
				if (globalAuditMock == null) {
					try {
						globalAuditMock = Mockito.mockStatic(Audit.class);
						// Stubs audit, called with a string followed by two variable arguments, to
						// return a mocked Auditable.
						globalAuditMock.when(() -> Audit.audit(ArgumentMatchers.anyString(),
								new Object[]{ArgumentMatchers.anyString(), ArgumentMatchers.any()}))
		                .thenReturn(Mockito.mock(Auditable.class));
					} catch (Throwable e) {
						System.err.println("[BcmJunitNoDependenciesTest] Audit mock failed: " + e.getClass().getName()
								+ " - " + e.getMessage());
					}
				}
			}
		}
	}

	/**
	 * 
	 * @Description get global Audit mock 
	 *
	 * @return MockedStatic<Audit>
	 */
	protected static MockedStatic<Audit> getGlobalAuditMock() {
		// This is null if the mock could not be created or if ensureGlobalResourcesAndAuditMocked
		// has not run yet.
		return globalAuditMock;
	}

	/**
	 * 
	 * @Description get global Resources mock
	 *
	 * @return MockedStatic<Resources>
	 */
	protected static MockedStatic<Resources> getGlobalResourcesMock() {
		return globalResourcesMock;
	}

	/**
	 * mock ResManager.class(.loadKDString)
	 */
	public static void mockResManager() {
		// An existing static mock is reused, because Mockito rejects a second one for the same
		// class on a thread. The stub below is applied again on every call.
		if (mockResManager == null) {
			mockResManager = Mockito.mockStatic(ResManager.class);
		}
		mockResManager.when(
				() -> ResManager.loadKDString(ArgumentMatchers.anyString(), ArgumentMatchers.anyString(),
						ArgumentMatchers.anyString()))
				.thenAnswer(invoke -> invoke.getArgument(0));
	}

	/**
	 * mock AccountUtils.class(getCorrectAccount("2", "1"))
	 */
	public static void mockAccountUtil() {
		// There is no null check here, so calling this again before afterClass() closes the mock
		// makes Mockito throw. Only the exact arguments ("2", "1") are stubbed; any other
		// arguments return null.
		mockAccountUtils = Mockito.mockStatic(AccountUtils.class);
		mockAccountUtils.when(() -> AccountUtils.getCorrectAccount("2", "1")).thenReturn(new Account());
	}

	/**
	 * mock RequestContext.class(.get ,.getOrCreate)
	 */
	public static void mockRequestContext() {
		if (mockRequestContext == null) {
			mockRequestContext = Mockito.mockStatic(RequestContext.class);
		}
		// Every call stubs a new RequestContext mock, which replaces the one returned by get and
		// getOrCreate.
		RequestContext requestContext = Mockito.mock(RequestContext.class);
		Lang lang = Mockito.mock(Lang.class);
		// Lenient stubs do not fail strict-stubbing checks in tests that never call them.
		Mockito.lenient().when(lang.name()).thenReturn("zh_CH");
		mockRequestContext.when(RequestContext::get).thenReturn(requestContext);
		mockRequestContext.when(RequestContext::getOrCreate).thenReturn(requestContext);
		Mockito.lenient().when(requestContext.getLang()).thenReturn(lang);
		// getUserId returns "0" as text, while getCurrUserId returns 0 as a long.
		Mockito.lenient().when(requestContext.getUserId()).thenReturn("0");
		Mockito.lenient().when(requestContext.getCurrUserId()).thenReturn(0L);

	}

	/** @Description mock BcmLogFactory */
	public static void mockBcmLogFactory() {
		if (mockBcmLogFactory == null) {
			mockBcmLogFactory = Mockito.mockStatic(BcmLogFactory.class);
		}
		// Any class argument gets a plain WatchLogger mock, so logging calls in the code under
		// test do nothing.
		mockBcmLogFactory
				.when(() -> BcmLogFactory.getWatchLogInstance(ArgumentMatchers.any(Class.class)))
				.thenReturn(Mockito.mock(WatchLogger.class));

	}

	/**
	 * mock IDNumberTreeNode
	 *
	 * @param id     id
	 * @param number number
	 * @param name   name
	 * @return IDNumberTreeNode
	 */
	public static IDNumberTreeNode getIdNumberTreeNode(long id, String number, String name) {
		// Getters not stubbed here return Mockito defaults, such as null for objects.
		IDNumberTreeNode idNumberTreeNode = Mockito.mock(IDNumberTreeNode.class);
		Mockito.lenient().when(idNumberTreeNode.getId()).thenReturn(id);
		Mockito.lenient().when(idNumberTreeNode.getNumber()).thenReturn(number);
		Mockito.lenient().when(idNumberTreeNode.getName()).thenReturn(name);
		return idNumberTreeNode;
	}

	protected static void afterClass() {
		// reset all mockito static
		closeQuietly(mockResManager);
		closeQuietly(mockRequestContext);
		closeQuietly(mockAccountUtils);
		closeQuietly(mockBcmLogFactory);
		// remove all
		mockResManager = null;
		mockRequestContext = null;
		mockAccountUtils = null;
		mockBcmLogFactory = null;
	}

	/**
	 * 
	 * @Description get DynamicObject mock whose setters do nothing
	 *
	 * @return DynamicObject
	 */
	public static DynamicObject mockDynamicObject() {
		DynamicObject mock = Mockito.mock(DynamicObject.class);
		// Covers the three set overloads, by name, by index and by property. Get calls still
		// return defaults, such as null for objects, until stubbed with getDynamicObjectValue.
		Mockito.lenient().doNothing().when(mock).set(ArgumentMatchers.anyString(), ArgumentMatchers.any());
		Mockito.lenient().doNothing().when(mock).set(ArgumentMatchers.anyInt(), ArgumentMatchers.any());
		Mockito.lenient().doNothing().when(mock)
				.set(ArgumentMatchers.any(IDataEntityProperty.class), ArgumentMatchers.any());
		return mock;
	}
	
	/**
	 * 
	 * @Description stub DynamicObject.get(field) to return value
	 *
	 * @param dy
	 * @param field
	 * @param value
	 */
	public static void getDynamicObjectValue(DynamicObject dy, String field, Object value) {
		Mockito.lenient().when(dy.get(field)).thenReturn(value);
	}

	
	/**
	 * 
	 * @Description stub DynamicObject.getString(field) to return value as string
	 *
	 * @param dy
	 * @param field
	 * @param value
	 */
	public static void getDynamicObjectValue_String(DynamicObject dy, String field, Object value) {
		// The value is converted to text first. A null value makes getString return "null", and 12
		// makes it return "12".
		Mockito.lenient().when(dy.getString(field)).thenReturn(String.valueOf(value));
	}
	
	protected static void closeQuietly(AutoCloseable res) {
		IOUtils.closeQuietly(res);
	}
	
	protected static RowMeta getRowMeta(String[] fields, DataType[] dataTypes) {
		return new RowMeta(fields, dataTypes);
	}
	
	public static DataSet getDataSet(Collection<Object[]> objects, RowMeta rowMeta) {
		// Rows are served from the given collection inside a fresh JVM algo environment named
		// "test".
		return new CollectionDataSet(new JvmEnvironment(new AlgoConfig("test")), objects, rowMeta);
	}

}
