// Stand-in for the host platform, written from this project's callers.
package kd.bos.service;

/**
 * Dispatches a call to a service of an application: the service is found by its factory class
 * path and name, and the named method is invoked on it.
 */
public interface DispatchService {

    Object invoke(String factory, String serviceName, String methodName, Object... paras);
}
