/*
 * Wires the views of a NewIndexMeetFragment layout into the fragment's fields and sends clicks on
 * the three filter rows to the fragment's onClick; unbind undoes all of it. The constructor looks
 * up each view under the given root, and ButterKnife's Utils fail at once when an id is absent or
 * the view has the wrong type. The three clickable views are also kept here so unbind can remove
 * their listeners. unbind may run only once for each binding.
 */
package in.mc.recruit.main.customer.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class NewIndexMeetFragment_ViewBinding implements Unbinder {
    private NewIndexMeetFragment target;

    /**
     * Kept only so unbind can clear the click listener; the same object is also stored in
     * target.cityFilter, which unbind nulls first.
     */
    private View cityFilterView;

    private View moreFilterView;

    private View jobFilterView;

    @UiThread
    public NewIndexMeetFragment_ViewBinding(final NewIndexMeetFragment target, View source) {
        // Held until unbind; a null target afterwards marks the binding as already cleared.
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field when the id is not found under source, so
        // a layout change shows up at bind time rather than as a later NullPointerException.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.friendMainLayout, "field 'mContentLayout'", RelativeLayout.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
        // The found view is reused for the field cast, the listener and the kept reference, so
        // each filter row is looked up only once.
        view = Utils.findRequiredView(source, R.id.cityFilter, "field 'cityFilter' and method 'onClick'");
        target.cityFilter = Utils.castView(view, R.id.cityFilter, "field 'cityFilter'", LinearLayout.class);
        cityFilterView = view;
        // Debouncing drops further clicks until the current one has been handled, so a fast double
        // tap reaches onClick once; all three rows share that one onClick, which must tell them
        // apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jobFilter, "field 'jobFilter' and method 'onClick'");
        target.jobFilter = Utils.castView(view, R.id.jobFilter, "field 'jobFilter'", LinearLayout.class);
        jobFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.moreFilter, "field 'moreFilter' and method 'onClick'");
        target.moreFilter = Utils.castView(view, R.id.moreFilter, "field 'moreFilter'", LinearLayout.class);
        moreFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cityArrow = Utils.findRequiredViewAsType(source, R.id.cityArrow, "field 'cityArrow'", ImageView.class);
        target.jobArrow = Utils.findRequiredViewAsType(source, R.id.jobArrow, "field 'jobArrow'", ImageView.class);
        target.moreArrow = Utils.findRequiredViewAsType(source, R.id.moreArrow, "field 'moreArrow'", ImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewIndexMeetFragment target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mContentLayout = null;
        target.refreshView = null;
        target.filterLayout = null;
        target.cityFilter = null;
        target.jobFilter = null;
        target.moreFilter = null;
        target.cityArrow = null;
        target.jobArrow = null;
        target.moreArrow = null;
        target.scrollView = null;
        target.tvCity = null;
        target.tvMore = null;

        // Listeners are cleared through the kept views because the fragment's own fields were
        // already nulled above; clearing them drops the anonymous listeners' hold on the fragment.
        cityFilterView.setOnClickListener(null);
        cityFilterView = null;
        jobFilterView.setOnClickListener(null);
        jobFilterView = null;
        moreFilterView.setOnClickListener(null);
        moreFilterView = null;
    }
}
