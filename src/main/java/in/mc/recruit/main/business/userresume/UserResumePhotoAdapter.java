/*
 * Binds gallery photos to list rows. For each CompanyCvResumeModel.FileInfo item, the base adapter
 * calls convert, which finds the companyImage view in the row layout. ImageLoader then loads the
 * item's fileurl into that view, using the application context of the context given at
 * construction.
 */
package in.mc.recruit.main.business.userresume;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import in.mc.recruit.R;
import in.mc.recruit.main.business.userresumedetail.CompanyCvResumeModel;

import java.util.List;

import unnamed.ImageLoader;

public class UserResumePhotoAdapter extends BaseQuickAdapter<CompanyCvResumeModel.FileInfo,BaseViewHolder> {
    private Context context;
    public UserResumePhotoAdapter(int layoutResId, @Nullable List<CompanyCvResumeModel.FileInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CompanyCvResumeModel.FileInfo item) {
        // The generic getView result is cast on assignment, so the companyImage view in the row
        // layout must be an ImageView.
        ImageView imageView = helper.getView(R.id.companyImage);
        // A null context passed to the constructor throws here on the first bind, because
        // getApplicationContext is called on it.
        ImageLoader.loadWhiteImage(context.getApplicationContext(),item.getFileurl(),imageView);
    }

}
