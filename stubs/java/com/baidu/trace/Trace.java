// Plain stand-in (the service is not rebuilt) for Baidu trace's Trace.
package com.baidu.trace;

public class Trace {
    private final String entityName;

    public Trace(long serviceId, String entityName, boolean isNeedObjectStorage) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }
}
