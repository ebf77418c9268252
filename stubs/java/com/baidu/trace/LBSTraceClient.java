// Plain stand-in for Baidu trace (a location-tracing service, not rebuilt): remembers each trace
// start and the traces gathering, and answers the listener at once.
package com.baidu.trace;

import android.content.Context;
import com.baidu.trace.model.OnTraceListener;
import java.util.*;

public class LBSTraceClient {
    private static final List<String> STARTED = new ArrayList<>();
    private static final Set<String> GATHERING = new LinkedHashSet<>();
    private String entityName;

    public LBSTraceClient(Context context) {
    }

    public void setInterval(int gatherInterval, int packInterval) {
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        entityName = trace.getEntityName();
        STARTED.add(entityName);
        listener.onStartTraceCallback(0, "成功");
    }

    public void startGather(OnTraceListener listener) {
        GATHERING.add(entityName);
        listener.onStartGatherCallback(0, "成功");
    }

    public static List<String> startedTraces() {
        return STARTED;
    }

    public static Set<String> gatheringTraces() {
        return GATHERING;
    }
}
