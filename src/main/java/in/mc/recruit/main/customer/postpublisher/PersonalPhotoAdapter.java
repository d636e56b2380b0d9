/*
 * Binds each image URL in the list to the rounded image view of one row, loading it through
 * ImageLoader with the application context; it keeps no other state.
 */
package in.mc.recruit.main.customer.postpublisher;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;

import java.util.List;

import unnamed.ImageLoader;

public class PersonalPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	/**
	 * Only used to obtain the application context for image loads.
	 */
	private Context context;

	public PersonalPhotoAdapter(int layoutResId, @Nullable List<String> data, Context context) {
		super(layoutResId, data);
		this.context = context;
	}

	@Override
	public void convert(BaseViewHolder helper, String item) {
		HasRoundImageView hasRoundImageView = helper.getView(R.id.companyImage);
		ImageLoader.loadWhiteImage(context.getApplicationContext(), item, hasRoundImageView);
	}
}
