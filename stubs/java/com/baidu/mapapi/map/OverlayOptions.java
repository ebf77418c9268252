// Plain stand-in (the map is not rebuilt) for Baidu map's OverlayOptions.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
