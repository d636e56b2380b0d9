/*
 * Binds each job entry of a list to a row: it fills welfare tags, company name, logo, title,
 * salary, refresh time and job type. It colours the row by the item's view flag and its sign-up
 * button by its status. Clicks on the row body and on the sign-up area go to an optional
 * OnJobActionListener set through setListener, along with the holder's layout position. Because
 * positions come straight from the holder, a caller that adds header views must subtract them
 * before indexing its own list.
 */
package in.mc.recruit.main.customer.postpublisher;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;
import in.mc.recruit.splash.SysNmcWelfare;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.StringUtils;
import com.bumptech.glide.Glide;

/**
 * 招聘适配器
 */
public class JobAdapter extends BaseQuickAdapter<PublisherModel.NmcJobsItem, BaseViewHolder> {

	/**
	 * Used to build tag views, resolve colours and dimensions, and get the application context for
	 * image loads.
	 */
	private Context context;
	private String  appId;
	/**
	 * Null until setListener is called; clicks are ignored while it is null.
	 */
	private OnJobActionListener listener;

	public JobAdapter(int layoutResId, @Nullable List<PublisherModel.NmcJobsItem> data, Context context, String appId) {
		super(layoutResId, data);
		this.context = context;
		this.appId = appId;
	}

	@Override
	public void convert(final BaseViewHolder holder, PublisherModel.NmcJobsItem item) {

		//标签
		LinearLayout tagLayout = holder.getView(R.id.tagLayout);

		// Rows are recycled, so tags from a previously bound item must be cleared before new ones
		// are added.
		tagLayout.removeAllViews();
		if (item.getWelfares() != null && item.getWelfares().size() > 0) {
			for (int i = 0; i < item.getWelfares().size(); i++) {
				//添加动态控件
				TextView tv = new TextView(context);
				tv.setGravity(Gravity.CENTER);
				tv.setText(((SysNmcWelfare) item.getWelfares().get(i)).getValue());
				tv.setTextSize(12);
				tv.setBackgroundResource(R.drawable.job_requirement_shape);
				tv.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
				tv.setPadding(DensityUtil.dp2px(context, 4), DensityUtil.dp2px(context, 4), DensityUtil.dp2px(context, 4), DensityUtil.dp2px(
					context,
					4
				));
				// The first tag keeps the default layout params with no margin, and each later tag
				// gets a 5dp left margin, so three tags lay out as tag, gap, tag, gap, tag.
				if (i != 0) {
					//宽高均为WRAP_CONTENT，随文字内容自适应
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT
					);
					//设置左外边距为5dp，也即相邻的TextView间隔
					layoutParams.setMargins(DensityUtil.dp2px(context, 5), 0, 0, 0);
					//为布局设置参数
					tv.setLayoutParams(layoutParams);
				}
				//创建好后将动态TextView添加到父控件中
				tagLayout.addView(tv);
			}
		}

		//机构简称
		holder.setText(R.id.simpleName, item.getCompanyname())
		      .setText(R.id.companyName, item.getContent())
		      .setText(R.id.city, item.getAreastr());
		//企业logo
		if (!StringUtils.isEmpty(item.getCompanylogo())) {
			ImageLoader.loadCompanyImage(
				context.getApplicationContext(),
				item.getCompanylogo(),
				holder.getView(R.id.companyLogo)
			);
		} else {
			// Without a logo URL the bundled default company image is loaded, so a recycled row
			// does not keep another company's logo.
			Glide.with(context.getApplicationContext())
			  .load(R.mipmap.icon_normal_companyimage)
			  .into((HasRoundImageView) holder.getView(R.id.companyLogo));
		}
		//岗位名
		TextView tvWorkName   = holder.getView(R.id.workName);
		TextView tvSalaryType = holder.getView(R.id.salaryType);

		if (!StringUtils.isEmpty(item.getTitile())) {

			// Titles over 10 characters are cut: a 12-character title shows its first 10
			// characters followed by "...", while a 10-character title is shown whole.
			if (item.getTitile().length() > 10) {
				tvWorkName.setText(item.getTitile().substring(0, 10) + "...");
			} else {
				tvWorkName.setText(item.getTitile());
			}
		} else {
			// Empty values set empty text rather than being skipped, so a recycled row never shows
			// the previous item's title; salary and refresh time follow the same rule.
			tvWorkName.setText("");
		}
		//薪资范围
		if (!StringUtils.isEmpty(item.getSalaryinfo())) {
			tvSalaryType.setText(item.getSalaryinfo());
		} else {
			tvSalaryType.setText("");
		}
		//刷新时间
		if (!StringUtils.isEmpty(item.getRefreshdateStr())) {
			holder.setText(R.id.system, item.getRefreshdateStr());
		} else {
			holder.setText(R.id.system, "");
		}

		// A view value of 1 gives a dark title and red salary; any other value, such as the 2 the
		// hosting screen sets after a row is opened, greys both.
		if (item.getView() == 1) {
			tvWorkName.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor));
			tvSalaryType.setTextColor(ContextCompat.getColor(context, R.color.mainRed));
		} else {
			tvWorkName.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
			tvSalaryType.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
		}
		//投递
		TextView     tvDelivery       = holder.getView(R.id.Delivery);
		ImageView    ivDeliveryImage  = holder.getView(R.id.DeliveryImage);
		LinearLayout llDeliveryLayout = holder.getView(R.id.DeliveryLayout);

		// Status 1 offers sign-up with an enabled red button; any other status shows it as already
		// signed up and disables the area, so its click handler does not run.
		if (item.getStatus() == 1) {
			tvDelivery.setText("报名");
			llDeliveryLayout.setEnabled(true);
			ivDeliveryImage.setImageResource(R.mipmap.icon_zhifeiji_red);
			llDeliveryLayout.setBackgroundResource(R.drawable.stand_15dp_red);
			tvDelivery.setTextColor(ContextCompat.getColor(context, R.color.mainRed));
		} else {
			llDeliveryLayout.setBackgroundResource(R.drawable.stand_15dp_gary);
			ivDeliveryImage.setImageResource(R.mipmap.icon_zhifeiji_gray);
			tvDelivery.setText("已报名");
			llDeliveryLayout.setEnabled(false);
			tvDelivery.setTextColor(ContextCompat.getColor(context, R.color.mainLightColor));
		}
		//布局点击
		holder.getView(R.id.contentLayout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onJobClick(holder.getLayoutPosition());
				}
			}
		});
		//投递点击
		llDeliveryLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onDeliverClick(holder.getLayoutPosition());
				}
			}
		});
		//岗位类型
		TextView tvJobTypeTag = holder.getView(R.id.jobType_tag);

		// The job type tag is removed from the layout entirely when there is no type text.
		if (!StringUtils.isEmpty(item.getTypestr())) {
			tvJobTypeTag.setVisibility(View.VISIBLE);
			tvJobTypeTag.setText(item.getTypestr());
		} else {
			tvJobTypeTag.setVisibility(View.GONE);
		}
	}

	/**
	 * May be called before or after binding, since the click handlers read the field only when
	 * clicked.
	 */
	public void setListener(OnJobActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Receives adapter positions, which include any header views added to the adapter.
	 */
	public interface OnJobActionListener {
		void onJobClick(int position);

		void onDeliverClick(int position);
	}
}
