/*
 * Fills each row of the company resume list from a CompanyCvModel and passes row taps to an
 * optional ItemButtonListener. convert sets the name, time, status and city texts. It shows or
 * hides the applied-post and interview blocks and the divider, and picks the background colour and
 * the gender icon. It then loads the avatar and builds a tag strip from baseinfo. The three click
 * handlers read the holder's layout position when the click happens, so the listener gets the
 * row's position at that moment.
 */
package in.mc.recruit.main.business.resume;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import com.zhy.view.flowlayout.TagAdapter;
import unnamed.ImageLoader;
import unnamed.StringUtils;
import com.bumptech.glide.Glide;

/**
 * 简历中心 简历列表
 **/
public class CompanyCvAdapter extends BaseQuickAdapter<CompanyCvModel, BaseViewHolder> {

  /**
   * Used for colours and image loading. The tag views are inflated with the base adapter's
   * mContext instead.
   */
  private Context context;

  public CompanyCvAdapter(int layoutResId, @Nullable List<CompanyCvModel> data, Context mContext) {
    super(layoutResId, data);
    this.context = mContext;
  }

  @Override
  public void convert(final BaseViewHolder helper, CompanyCvModel item) {

    TagFlowLayout tagFlowlayout = helper.getView(R.id.tagFlowlayout);
    // A new list is made on every bind, so tags from a recycled row never carry over.
    List<String> mBaseTags = new ArrayList<>();

    helper.setText(R.id.mName, item.getNickname())
      .setText(R.id.tvMsgTime, item.getTimestr())
      .setText(R.id.status, item.getStatusstr());

    // The label is written when a city is present and cleared otherwise.
    if (!StringUtils.isEmpty(item.getWantcity())) {
      // Both branches write the text, so a recycled row never shows the previous item's city.
      helper.setText(R.id.mHopeJob, "期望城市：" + item.getWantcity());
    } else {
      helper.setText(R.id.mHopeJob, "");
    }

    RelativeLayout faceLayout = helper.getView(R.id.faceLayout);
    RelativeLayout applyLayout = helper.getView(R.id.applyLayout);
    View lineView = helper.getView(R.id.lineView);
    LinearLayout bgLayout = helper.getView(R.id.bg);
    TextView mApplyPost = helper.getView(R.id.applyPost);
    TextView mFaceTime = helper.getView(R.id.faceTime);

    // 类型为1时显示应聘职位
    if (item.getType() == 1) {
      applyLayout.setVisibility(View.VISIBLE);
      mApplyPost.setText(item.getFuncstr());
    } else {
      applyLayout.setVisibility(View.GONE);
    }

    // The interview block needs both meetstatus 1 and a non-empty date. Meetstatus 1 with an empty
    // date still hides it.
    if (item.getMeetstatus() == 1 && !StringUtils.isEmpty(item.getInterviewdate())) {
      faceLayout.setVisibility(View.VISIBLE);
      mFaceTime.setText(item.getInterviewdate());
    } else {
      faceLayout.setVisibility(View.GONE);
    }

    // A view value of 1 picks resume_bg, and any other value, including 0, picks luffy_white.
    if (item.getView() == 1) {
      bgLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.resume_bg));
    } else {
      bgLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.luffy_white));
    }

    // The divider shows when either flag is set, even if its block stays hidden. For example,
    // meetstatus 1 with an empty interview date hides the interview block but still shows the
    // line.
    if (item.getMeetstatus() == 1 || item.getType() == 1) {
      lineView.setVisibility(View.VISIBLE);
    } else {
      lineView.setVisibility(View.GONE);
    }

    CircleImageView mFace = helper.getView(R.id.ivCandidateFace);
    ImageView mSex = helper.getView(R.id.ivGender);

    // Only the exact value "男" picks the male icon, and any other non-empty value picks the female
    // one. An empty value clears the icon.
    if (!StringUtils.isEmpty(item.getSex()) && !StringUtils.isEmpty(item.getSex())) {
      if (item.getSex().equals("男")) {
        mSex.setImageResource(R.mipmap.icon_b_sex_man);
      } else {
        mSex.setImageResource(R.mipmap.icon_b_sex_women);
      }
    } else {
      mSex.setImageDrawable(null);
    }

    if (!StringUtils.isEmpty(item.getAvatar())) {
      // Appends a resize query that asks the image host for a 170 by 170 filled image, which keeps
      // downloads small for the round face view.
      ImageLoader.loadHeadImage(context.getApplicationContext(), item.getAvatar() + "?x-oss-process=image/resize,m_fill,h_170,w_170", mFace);
    } else {
      (Glide.with(context.getApplicationContext())
        .load(R.mipmap.icon_normal_headimage)
        .apply(RequestOptions.centerCropTransform())).into(mFace);
    }

    // A null baseinfo leaves mBaseTags empty, so the flow layout gets an adapter with no tags.
    if (item.getBaseinfo() != null) {
      for (int i = 0; i < item.getBaseinfo().size(); i++) {
        mBaseTags.add(item.getBaseinfo().get(i));
      }
    }

    // A new adapter is set on every bind and replaces the tags left by the row's previous item.
    tagFlowlayout.setAdapter(new TagAdapter<String>(mBaseTags) {
      @Override
      public View getView(FlowLayout parent, int position, String des) {
        // Inflated without attaching, because the flow layout adds the returned view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.tags_tagflow_layout, tagFlowlayout, false);
        TextView textview = view.findViewById(R.id.tvTags);
        textview.setText(des);
        return view;
      }
    });

    // 简历操作
    helper.getView(R.id.content).setOnClickListener(v -> handleContentClick(helper, v));
    helper.getView(R.id.btnDelete).setOnClickListener(v -> handleDeleteClick(helper, v));
    helper.getView(R.id.sendIm).setOnClickListener(v -> handleSendImClick(helper, v));
  }

  /**
   * getLayoutPosition is read at click time, so a row that has moved after inserts or deletes
   * above it still reports its current position.
   */
  private void handleContentClick(BaseViewHolder helper, View v) {
    if (listener != null) {
      listener.onContentClick(helper.getLayoutPosition());
    }
  }

  private void handleDeleteClick(BaseViewHolder helper, View v) {
    if (listener != null) {
      listener.onDeleteClick(helper.getLayoutPosition());
    }
  }

  private void handleSendImClick(BaseViewHolder helper, View v) {
    if (listener != null) {
      listener.onSendImClick(helper.getLayoutPosition());
    }
  }

  /* 以下为处理item按钮点击事件 */
  public interface ItemButtonListener {
    /* 简历item点击 */
    void onContentClick(int position);

    /* 删除简历 */
    void onDeleteClick(int position);

    /* 发起聊天 */
    void onSendImClick(int position);
  }

  /**
   * Passing null turns off all three callbacks, because each handler checks for null first.
   */
  public void setListener(ItemButtonListener listener) {
    this.listener = listener;
  }

  private ItemButtonListener listener;
}
