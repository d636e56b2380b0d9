// Stand-in for Android-PickerView 4.1.x: com.bigkoo.pickerview.listener.OnOptionsSelectListener
// (the app names it in package unnamed). Called with the chosen index of each column on confirm.
package unnamed;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
