// Stand-in for Google Maps' GoogleMap. Nothing is drawn: the map keeps
// its markers, circles, camera and my-location flag (SupportMapFragment lists them), and click()
// and clickMyLocationButton() act as the user would.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    private final Runnable onChange;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<CircleOptions> circles = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom;
    private boolean myLocationEnabled;
    private OnMapClickListener mapClickListener;
    private OnMyLocationButtonClickListener myLocationButtonListener;

    GoogleMap(Runnable onChange) {
        this.onChange = onChange;
    }

    public void clear() {
        markers.clear();
        circles.clear();
        onChange.run();
    }

    public void addMarker(MarkerOptions marker) {
        if (marker.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        markers.add(marker);
        onChange.run();
    }

    public void addCircle(CircleOptions circle) {
        if (circle.getCenter() == null) {
            throw new IllegalArgumentException("center cannot be null");
        }
        circles.add(circle);
        onChange.run();
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        cameraZoom = update.zoom;
        onChange.run();
    }

    /**
     * No location permission is checked here, while the Maps SDK throws SecurityException when
     * my-location is enabled without it.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        onChange.run();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonListener = listener;
    }

    /** A tap on the map at this point. */
    public void click(LatLng point) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    /** A tap on the my-location button, which is only there while my-location is enabled. */
    public boolean clickMyLocationButton() {
        // A false answer from the listener leaves the camera where it is, whereas the Maps SDK
        // then centres the camera on the user's location.
        return myLocationEnabled && myLocationButtonListener != null && myLocationButtonListener.onMyLocationButtonClick();
    }

    public List<MarkerOptions> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<CircleOptions> getCircles() {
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
