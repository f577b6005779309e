// Stand-in for Google Maps' SupportMapFragment: a plain light-green view listing the camera, the
// markers' titles and positions and the circles of its map (c).
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.d;
import com.google.android.gms.maps.model.f;

public class SupportMapFragment extends Fragment {
    private final c map = new c(this::showMap);
    private TextView mapText;

    // getMapAsync: the callback runs on the main thread, after the caller's current step
    public void a(e callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(map));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.rgb(0xC8, 0xE6, 0xC9));
        mapText = new TextView(inflater.getContext());
        mapText.setTextColor(Color.BLACK);
        mapText.setPadding(16, 16, 16, 16);
        root.addView(mapText);
        showMap();
        return root;
    }

    private void showMap() {
        if (mapText == null) {
            return;
        }
        StringBuilder text = new StringBuilder("Map at ")
                .append(map.getCameraTarget().a).append(", ").append(map.getCameraTarget().b)
                .append(", zoom ").append(map.getCameraZoom());
        for (f marker : map.getMarkers()) {
            text.append("\nMarker: ").append(marker.getTitle() == null ? "(untitled)" : marker.getTitle())
                    .append(" at ").append(marker.getPosition().a).append(", ").append(marker.getPosition().b);
        }
        for (d circle : map.getCircles()) {
            text.append("\nCircle: ").append(circle.getRadius()).append(" m around ")
                    .append(circle.getCenter().a).append(", ").append(circle.getCenter().b);
        }
        if (map.isMyLocationEnabled()) {
            text.append("\nMy location: on");
        }
        mapText.setText(text);
    }
}
