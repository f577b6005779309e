// Stand-in for Google Maps' SupportMapFragment: a plain light-green view listing the camera, the
// markers' titles and positions and the circles of its map (GoogleMap).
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

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap(this::showMap);
    private TextView mapText;

    // The callback runs on the main thread, after the caller's current step
    public void getMapAsync(OnMapReadyCallback callback) {
        // Any thread may call this here, while the Maps SDK requires the main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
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
                .append(map.getCameraTarget().latitude).append(", ").append(map.getCameraTarget().longitude)
                .append(", zoom ").append(map.getCameraZoom());
        for (MarkerOptions marker : map.getMarkers()) {
            text.append("\nMarker: ").append(marker.getTitle() == null ? "(untitled)" : marker.getTitle())
                    .append(" at ").append(marker.getPosition().latitude).append(", ").append(marker.getPosition().longitude);
        }
        for (CircleOptions circle : map.getCircles()) {
            text.append("\nCircle: ").append(circle.getRadius()).append(" m around ")
                    .append(circle.getCenter().latitude).append(", ").append(circle.getCenter().longitude);
        }
        if (map.isMyLocationEnabled()) {
            text.append("\nMy location: on");
        }
        mapText.setText(text);
    }
}
