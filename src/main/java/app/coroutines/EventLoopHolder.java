/*
 * Gives each thread one event loop, created lazily. currentEventLoop returns the loop already
 * stored in the thread-local slot. Otherwise it creates a ThreadEventLoop for the calling thread,
 * stores it and returns it.
 */
package app.coroutines;

public abstract class EventLoopHolder {
    public static final ThreadLocal eventLoopLocal = new ThreadLocal();

    public static final EventLoop currentEventLoop() {
        ThreadLocal threadLocal = eventLoopLocal;
        EventLoop eventLoopT = (EventLoop) threadLocal.get();
        if (eventLoopT != null) {
            return eventLoopT;
        }

        ThreadEventLoop eventLoop = new ThreadEventLoop(Thread.currentThread());

        threadLocal.set(eventLoop);
        return eventLoop;
    }
}
