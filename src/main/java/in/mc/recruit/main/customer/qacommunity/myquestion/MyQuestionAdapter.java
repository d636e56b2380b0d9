/*
 * Binds each ProblemListModel to a question row, filling the title, author name and avatar, and
 * forwards title, follow-area and avatar clicks to one registered OnQuestionClickListener as the
 * row's position. The listener is optional: until setQuestionClickListener is called, every click
 * is dropped. The follow area is hidden on each bind, so only title and avatar clicks can reach
 * the listener while a row is shown.
 */
package in.mc.recruit.main.customer.qacommunity.myquestion;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.StringUtils;

/**
 * <p/>
 * 问答社区 我的提问 页面的适配器
 */
public class MyQuestionAdapter extends BaseQuickAdapter<ProblemListModel, BaseViewHolder> {

	//声明我的提问模块的点击事件的接口
	public interface OnQuestionClickListener{
		void onTitleClick(int position);//问题的标题点击事件

		void onFocusClick(int position);//问题的关注点击事件

		void onAvatarClick(int position);//头像点击事件
	}

	/**
	 * Null until setQuestionClickListener runs; each click handler checks it first, so a click
	 * with no listener does nothing.
	 */
	private OnQuestionClickListener listener;

	//只传一个布局文件id的构造方法
	public MyQuestionAdapter(int layoutResId, @Nullable List<ProblemListModel> data) {
		super(layoutResId, data);
	}

	//问题的标题的点击事件
	private void onTitleClick(BaseViewHolder helper, View view){
		if (listener != null){
			// The layout position is read when the click happens, not at bind time, so the index
			// still matches the row after rows above it shift.
			listener.onTitleClick(helper.getLayoutPosition());
		}
	}

	//问题的关注点击事件
	private void onFocusClick(BaseViewHolder helper, View view){
		if (listener != null){
			listener.onFocusClick(helper.getLayoutPosition());
		}
	}

	//头像的点击事件
	private void onAvatarClick(BaseViewHolder helper, View view){
		if (listener != null){
			listener.onAvatarClick(helper.getLayoutPosition());
		}
	}

	//绑定数据
	@Override
	public void convert(final BaseViewHolder helper, ProblemListModel item) {
		LinearLayout focusLayout = (LinearLayout) helper.getView(R.id.focus);
		// Cast to CircleImageView but held as ImageView, since only ImageView methods are used
		// below.
		ImageView avatarLayout = (CircleImageView) helper.getView(R.id.questionAvatat);//头像
		TextView questionTitle = (TextView) helper.getView(R.id.questionTitle);//问题标题
		TextView questionName = (TextView) helper.getView(R.id.questionUsername);//发布者姓名

		focusLayout.setVisibility(View.GONE);

		//补全数据
		if (!StringUtils.isEmpty(item.getContent())){
			questionTitle.setText(item.getContent());
		} else {
			questionTitle.setText("");
		}
		if (!StringUtils.isEmpty(item.getUsername())){
			questionName.setText(item.getUsername());
		} else {
			questionName.setText("");
		}
		if (!StringUtils.isEmpty(item.getPhotourl())){//头像
			// Appends a query that asks the image host for a 60 by 60 filled thumbnail.
			String headerUrl = item.getPhotourl()+"?x-oss-process=image/resize,m_fill,h_60,w_60";
			ImageLoader.loadHeadImage(mContext.getApplicationContext(), headerUrl,avatarLayout);
		} else {
			// Clearing the drawable keeps a recycled row from showing another user's avatar.
			avatarLayout.setImageDrawable(null);
		}

		//给问题标题添加点击监听事件
		questionTitle.setOnClickListener(v -> onTitleClick(helper, v));

		//给问题关注添加点击监听事件
		focusLayout.setOnClickListener(v -> onFocusClick(helper, v));

		//给头像添加点击监听事件
		avatarLayout.setOnClickListener(v -> onAvatarClick(helper, v));
	}

	//设置问题条目的点击监听
	public void setQuestionClickListener(OnQuestionClickListener listener){
		this.listener = listener;
	}
}
