// Stand-in for Baidu trace's PushMessage.
package com.baidu.trace.model;

public class PushMessage {
}
