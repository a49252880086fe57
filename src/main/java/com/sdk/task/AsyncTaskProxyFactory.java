package com.sdk.task;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps a manager in a proxy of its interfaces. A call that returns a value (getCurrentUser,
 * getCounters, uploadFile(File, int)) and the lifecycle calls init and destroy run on the
 * caller's thread; every other void call is queued on one background thread, in call order, so
 * the caller never blocks on it.
 */
public class AsyncTaskProxyFactory {
    private static final Logger logger = LoggerFactory.getLogger(AsyncTaskProxyFactory.class);

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "AsyncTaskProxy");
            // A daemon, so a pending task never keeps the process alive.
            thread.setDaemon(true);
            return thread;
        }
    });

    @SuppressWarnings("unchecked")
    public static <T> T getProxy(final T target) {
        return (T) Proxy.newProxyInstance(target.getClass().getClassLoader(),
                target.getClass().getInterfaces(), new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
                        String name = method.getName();
                        if (method.getReturnType() != void.class || "init".equals(name) || "destroy".equals(name)) {
                            try {
                                return method.invoke(target, args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    method.invoke(target, args);
                                } catch (Exception e) {
                                    logger.error("Task {} failed", method.getName(), e);
                                }
                            }
                        });
                        return null;
                    }
                });
    }
}
