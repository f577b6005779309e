// Stand-in for Google Maps' GoogleMap under its decompiled name. Nothing is drawn: the map keeps
// its markers, circles, camera and my-location flag (SupportMapFragment lists them), and click()
// and clickMyLocationButton() act as the user would.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.d;
import com.google.android.gms.maps.model.f;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c {
    // OnMapClickListener
    public interface a {
        // onMapClick
        void a(LatLng point);
    }

    // OnMyLocationButtonClickListener
    public interface b {
        // onMyLocationButtonClick
        boolean a();
    }

    private final Runnable onChange;
    private final List<f> markers = new ArrayList<>();
    private final List<d> circles = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom;
    private boolean myLocationEnabled;
    private a mapClickListener;
    private b myLocationButtonListener;

    c(Runnable onChange) {
        this.onChange = onChange;
    }

    // clear
    public void a() {
        markers.clear();
        circles.clear();
        onChange.run();
    }

    // addMarker
    public void a(f marker) {
        if (marker.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        markers.add(marker);
        onChange.run();
    }

    // addCircle
    public void a(d circle) {
        if (circle.getCenter() == null) {
            throw new IllegalArgumentException("center cannot be null");
        }
        circles.add(circle);
        onChange.run();
    }

    // moveCamera
    public void a(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
        onChange.run();
    }

    // setMyLocationEnabled
    public void a(boolean enabled) {
        myLocationEnabled = enabled;
        onChange.run();
    }

    // setOnMapClickListener
    public void a(a listener) {
        mapClickListener = listener;
    }

    // setOnMyLocationButtonClickListener
    public void a(b listener) {
        myLocationButtonListener = listener;
    }

    /** A tap on the map at this point. */
    public void click(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.a(point);
        }
    }

    /** A tap on the my-location button, which is only there while my-location is enabled. */
    public boolean clickMyLocationButton() {
        return myLocationEnabled && myLocationButtonListener != null && myLocationButtonListener.a();
    }

    public List<f> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<d> getCircles() {
        return Collections.unmodifiableList(circles);
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }
}
