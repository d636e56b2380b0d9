// Stand-in for AMap's MapFragment (the AMap 3D map SDK is not served): the renderer. It draws no
// tiles; it shows each visible marker (its icon and its position) in a TextView.
package com.amap.api.maps;

import android.app.Fragment;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;

import java.util.Locale;

public class MapFragment extends Fragment {
    private final AMap map = new AMap(this::render);
    private TextView markerText;

    public AMap getMap() {
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        markerText = new TextView(inflater.getContext());
        markerText.setGravity(Gravity.CENTER);
        markerText.setTextColor(0xff333333);
        markerText.setBackgroundColor(0xffeef2f5);
        render();
        return markerText;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        markerText = null;
    }

    private void render() {
        if (markerText == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        Marker shown = null;
        for (Marker marker : map.markers) {
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(String.format(Locale.US, "%.6f, %.6f", marker.getPosition().latitude, marker.getPosition().longitude));
            shown = marker;
        }
        markerText.setText(text);
        if (shown != null && shown.getIcon() != null && shown.getIcon().getBitmap() != null) {
            markerText.setCompoundDrawablesWithIntrinsicBounds(null,
                    new BitmapDrawable(getResources(), shown.getIcon().getBitmap()), null, null);
        } else {
            markerText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
