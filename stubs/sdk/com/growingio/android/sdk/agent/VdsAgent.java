// Stand-in for GrowingIO's VdsAgent (the GrowingIO SDK is not served): the hooks its build plugin
// puts at the top of listener methods and fragment callbacks. Nothing is collected: all no-ops.
package com.growingio.android.sdk.agent;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

public class VdsAgent {

    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void onItemClick(Object listener, AdapterView<?> parent, View view, int position, long id) {
    }

    public static void onCheckedChanged(Object listener, CompoundButton button, boolean isChecked) {
    }

    // The location is an AMapLocation; the agent takes it as Object.
    public static void onLocationChanged(Object listener, Object location) {
    }

    public static void onFragmentResume(Fragment fragment) {
    }

    public static void onFragmentPause(Fragment fragment) {
    }

    public static void onFragmentHiddenChanged(Fragment fragment, boolean hidden) {
    }

    public static void setFragmentUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
    }
}
