/*
 * Binds CompanyCvResumeModel.FileInfo items to list rows, with the companyImage view taken as a
 * HasRoundImageView. For each item, convert loads its fileurl into that view through ImageLoader,
 * using the application context of the context given at construction.
 */
package in.mc.recruit.main.business.userresumedetail;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;

import java.util.List;

import unnamed.ImageLoader;

public class CompanyCvResumePhotoAdapter extends BaseQuickAdapter<CompanyCvResumeModel.FileInfo,BaseViewHolder> {
    private Context context;
    public CompanyCvResumePhotoAdapter(int layoutResId, @Nullable List<CompanyCvResumeModel.FileInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CompanyCvResumeModel.FileInfo item) {
        // The generic getView result is cast on assignment, so the companyImage view in the row
        // layout must be a HasRoundImageView or a subclass of it.
        HasRoundImageView roundImageView = helper.getView(R.id.companyImage);
        ImageLoader.loadWhiteImage(context.getApplicationContext(),item.getFileurl(),roundImageView);
    }

}
