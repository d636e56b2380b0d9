/*
 * Binds each resume file entry in the list to one row by loading its file URL into the row's
 * rounded image view. BaseQuickAdapter calls convert for each row it shows, and the context passed
 * to the constructor is kept only so those image loads have a context.
 */
package in.mc.recruit.main.customer.personalresume.personphoto;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.personalresume.ResumeUserDetailModel;

import java.util.List;

import unnamed.ImageLoader;

public class PersonalPhotoAdapter extends BaseQuickAdapter< ResumeUserDetailModel.FileInfo,BaseViewHolder> {
    /**
     * Held only for image loading in convert; convert passes on its application context rather
     * than the context itself.
     */
    private Context context;
    public PersonalPhotoAdapter( int layoutResId,  @Nullable List< ResumeUserDetailModel.FileInfo> data,Context ct) {
        super(layoutResId, data);
        this.context=ct;
    }
    @Override
    public void convert(BaseViewHolder helper,  ResumeUserDetailModel.FileInfo item) {
        HasRoundImageView companyImageV = (HasRoundImageView) helper.getView(R.id.companyImage);
        ImageLoader.loadWhiteImage(context.getApplicationContext(),item.getFileurl(),companyImageV);
    }
}
