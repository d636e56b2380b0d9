/*
 * Binds each MeetRecordBean to an interview-record row: a Glide-loaded company logo, shortened
 * company and job names, a status label and a date. The cancellation flags are applied last, so
 * they overwrite the status text already set from the bean's own status string.
 */
package in.mc.recruit.main.customer.deliveryrecord;

import com.bumptech.glide.request.RequestOptions;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;

import java.util.List;

import com.bumptech.glide.Glide;
import unnamed.StringUtils;

/**
 * 面试记录
 */
public class MeetRecordAdapter extends BaseQuickAdapter<MeetRecordBean, BaseViewHolder> {
	public MeetRecordAdapter(@LayoutRes int layoutResId, @Nullable List<MeetRecordBean> data) {
		super(layoutResId, data);
	}

	@Override
	public void convert(BaseViewHolder helper, MeetRecordBean item) {
		// An empty URL loads the default company image directly; otherwise that same image is the
		// placeholder while the URL loads. Both paths use the application context.
		if(!StringUtils.isEmpty(item.getImg())){
			Glide.with(mContext.getApplicationContext()).asBitmap().load(item.getImg()).apply(RequestOptions.placeholderOf(R.mipmap.icon_normal_companyimage)).into((HasRoundImageView) helper.getView(R.id.iv_company_logo));
		}else{
			Glide.with(mContext.getApplicationContext()).load(R.mipmap.icon_normal_companyimage).into((HasRoundImageView) helper.getView(R.id.iv_company_logo));
		}
		// Names longer than 10 characters are cut to 10 plus "...", so a 14-character name shows
		// its first 10 characters and "...". Empty or null sets blank text, so a recycled row
		// keeps no stale name.
		TextView tvCompanyName = helper.getView(R.id.tv_meet_company_name);
		if(!TextUtils.isEmpty(item.getFullName())){
			if(item.getFullName().length()>10){
				tvCompanyName.setText(item.getFullName().substring(0, 10)+"...");
			}else{
				tvCompanyName.setText(item.getFullName());
			}
		}else{
			tvCompanyName.setText("");
		}

		TextView tvNeedPost = helper.getView(R.id.tv_need_post);
		if(!TextUtils.isEmpty(item.getJobName())){
			if(item.getJobName().length()>10){
				tvNeedPost.setText(item.getJobName().substring(0, 10)+"...");
			}else{
				tvNeedPost.setText(item.getJobName());
			}
		}else{
			tvNeedPost.setText("");
		}

		TextView tvState = helper.getView(R.id.tvStatus);
		if(!TextUtils.isEmpty(item.getStatusstr())){
			tvState.setText(item.getStatusstr());
		}else{
			tvState.setText("");
		}
		TextView tvMeetTime = helper.getView(R.id.tvMeetTime);
		if(!TextUtils.isEmpty(item.getStatusDate())){
			tvMeetTime.setText(item.getStatusDate());
		}else{
			tvMeetTime.setText("");
		}
		// 用户取消
		if(item.getUsercancel() == 1){
			tvState.setText("用户已取消");
			StringUtils.setText(tvMeetTime,item.getUcdate2());
		}
		// 美差取消
		if(item.getEventcancel() == 1){
			tvState.setText("美差有赏已取消");
		}
	}
}
