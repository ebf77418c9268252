// Stand-in for Baidu trace SDK's PushMessage; no message ever carries content.
package com.baidu.trace.model;

public class PushMessage {
}
