// Plain stand-in (the map is not rebuilt) for Baidu map's PolylineOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import java.util.List;

public class PolylineOptions extends OverlayOptions {
    private List<LatLng> points;

    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    // Colour and width only style the drawing, which this stand-in does not do.
    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(int width) {
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
