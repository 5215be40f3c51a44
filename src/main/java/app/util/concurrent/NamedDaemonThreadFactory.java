/*
 * Makes threads that all share the name and daemon flag given at construction, so an executor
 * using this ThreadFactory gets uniformly named threads.
 */
package app.util.concurrent;

import Na.m_2;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedDaemonThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        m_2.e(this.name, "$name");
        Thread thread = new Thread(runnable, this.name);
        // setDaemon must be called before the thread starts. The thread is returned unstarted, so
        // this always holds. Daemon threads do not keep the JVM alive.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
