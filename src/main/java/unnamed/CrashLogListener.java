/*
 * When an analytics hook becomes available, registers a crash listener with it and wires
 * breadcrumb and event receivers into both that listener and the AnalyticsBridge.
 */
package unnamed;

import java.util.ArrayList;

public final class CrashLogListener implements DeferredValue.Handler {
    public final AnalyticsBridge manager;

    public CrashLogListener(AnalyticsBridge analyticsBridge) {
        this.manager = analyticsBridge;
    }

    @Override
    public final void handle(ComponentProvider provider) {
        AnalyticsBridge bridge = this.manager;
        AnalyticsHook hook = (AnalyticsHook) provider.get();
        AeEventForwarder aeEventForwarder = new AeEventForwarder(hook);
        CrashAnalyticsListener listener = new CrashAnalyticsListener();
        CoroutineHelpers handle = hook.register("clx", listener);
        // Registration tries the "clx" origin first and falls back to "crash"; if both return
        // null, nothing is wired.
        if (handle == null) {
            handle = hook.register("crash", listener);
        }
        if (handle != null) {
            BreadcrumbReceiver breadcrumbReceiver = new BreadcrumbReceiver();
            OriginEventReceiver originReceiver = new OriginEventReceiver(aeEventForwarder);
            // Holding the bridge lock keeps the handler read and all four field updates in one
            // step.
            synchronized (bridge) {
                ArrayList handlers = bridge.breadcrumbHandlers;
                int size = handlers.size();
                int i = 0;
                // Each handler overwrites the previous one, so the receiver keeps only the last
                // handler in the list, or none when the list is empty.
                while (i < size) {
                    Object handler = handlers.get(i);
                    i++;
                    breadcrumbReceiver.handler = (BreadcrumbHandler) handler;
                }
                listener.breadcrumbReceiver = breadcrumbReceiver;
                listener.originReceiver = originReceiver;
                bridge.breadcrumbSource = breadcrumbReceiver;
                bridge.eventLogger = originReceiver;
            }
        }
    }
}
