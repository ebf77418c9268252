// Plain stand-in (the service is not rebuilt) for Baidu trace's PushMessage.
package com.baidu.trace.model;

public class PushMessage {
}
