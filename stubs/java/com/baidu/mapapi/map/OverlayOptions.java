// Stand-in for Baidu map's OverlayOptions.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
