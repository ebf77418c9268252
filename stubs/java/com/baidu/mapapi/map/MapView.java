// Stand-in for Baidu Map SDK's MapView: draws the polylines and markers on a plain background,
// with the bounding box of all their points scaled into the view.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.baidu.mapapi.model.LatLng;
import java.util.Collections;
import java.util.List;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double minLat, maxLat, minLng, maxLng;
    private float pad;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        minLat = minLng = Double.MAX_VALUE;
        maxLat = maxLng = -Double.MAX_VALUE;
        for (OverlayOptions options : map.getOverlays()) {
            for (LatLng p : points(options)) {
                minLat = Math.min(minLat, p.latitude);
                maxLat = Math.max(maxLat, p.latitude);
                minLng = Math.min(minLng, p.longitude);
                maxLng = Math.max(maxLng, p.longitude);
            }
        }
        float density = getResources().getDisplayMetrics().density;
        pad = 24 * density;
        for (OverlayOptions options : map.getOverlays()) {
            List<LatLng> points = points(options);
            if (options instanceof MarkerOptions) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFFE53935);
                canvas.drawCircle(x(points.get(0)), y(points.get(0)), 8 * density, paint);
            } else if (options instanceof PolylineOptions) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setColor(((PolylineOptions) options).color);
                paint.setStrokeWidth(((PolylineOptions) options).width);
                for (int i = 1; i < points.size(); i++) {
                    canvas.drawLine(x(points.get(i - 1)), y(points.get(i - 1)), x(points.get(i)), y(points.get(i)), paint);
                }
            }
        }
    }

    private static List<LatLng> points(OverlayOptions options) {
        if (options instanceof MarkerOptions) {
            return Collections.singletonList(((MarkerOptions) options).getPosition());
        }
        return options instanceof PolylineOptions ? ((PolylineOptions) options).getPoints() : Collections.emptyList();
    }

    // A zero span puts the point in the middle; north is up.
    private float x(LatLng p) {
        float w = getWidth() - 2 * pad;
        return pad + (maxLng == minLng ? w / 2 : (float) ((p.longitude - minLng) / (maxLng - minLng) * w));
    }

    private float y(LatLng p) {
        float h = getHeight() - 2 * pad;
        return pad + (maxLat == minLat ? h / 2 : (float) ((maxLat - p.latitude) / (maxLat - minLat) * h));
    }
}
