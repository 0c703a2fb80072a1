package com.pelmetor.rf.proxy;

import com.pelmetor.af.service.ScriptFileService;
import com.pelmetor.af.service.StyleFileService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.logging.Logger;

/**
 * Hands out the proxies of the remote file web service, one a service interface.
 */
public class ServiceProxyFactory {

    private static final Logger log = Logger.getLogger(ServiceProxyFactory.class.getName());

    // One handler serves both proxies.
    private final InvocationHandler handler = new RemoteServiceInvocationHandler();
    private final ScriptFileService scriptFileServiceProxy = createProxy(ScriptFileService.class);
    private final StyleFileService styleFileServiceProxy = createProxy(StyleFileService.class);

    private ServiceProxyFactory() {
    }

    /**
     * Factory holder
     */
    private static class ServiceProxyFactoryHolder {
        private static final ServiceProxyFactory INSTANCE = new ServiceProxyFactory();
    }

    /**
     * Gets the single instance of the class.
     *
     * @return single instance of ServiceProxyFactory
     */
    public static ServiceProxyFactory getInstance() {
        return ServiceProxyFactoryHolder.INSTANCE;
    }

    private <T> T createProxy(Class<T> serviceInterface) {
        log.fine("Creating the proxy of " + serviceInterface.getSimpleName());
        Object proxy = Proxy.newProxyInstance(serviceInterface.getClassLoader(), new Class<?>[] {serviceInterface}, handler);
        return serviceInterface.cast(proxy);
    }

    public ScriptFileService getScriptFileServiceProxy() {
        return scriptFileServiceProxy;
    }

    public StyleFileService getStyleFileServiceProxy() {
        return styleFileServiceProxy;
    }

}
