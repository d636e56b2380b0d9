/*
 * Binds each QuizUsersModel to a row for choosing users to invite, showing an avatar, name,
 * condition text and a check icon. The adapter only reads isChecked. Tapping the icon reports the
 * row position to the CheckListener, which has to change the model and refresh the row before the
 * icon switches.
 */
package in.mc.recruit.main.customer.qacommunity.answerdetail;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.StringUtils;

/**
 * 邀请用户回答
 */

public class InviteAnswerAdapter extends BaseQuickAdapter<QuizUsersModel, BaseViewHolder> {
    private CheckListener listener;

    public InviteAnswerAdapter(int layoutResId, @Nullable List<QuizUsersModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, QuizUsersModel item) {
        ImageView checkState = (ImageView) helper.getView(R.id.checkState);
        CircleImageView userAvatar = (CircleImageView) helper.getView(R.id.userAvatar);
        TextView userName = (TextView) helper.getView(R.id.userName);
        TextView userCondition = (TextView) helper.getView(R.id.condition);

        // The query suffix asks the image host for a 100 by 100 filled crop, so a small thumbnail
        // loads instead of the full photo.
        ImageLoader.
                loadHeadImage(mContext, item.getUserphoto() + "?x-oss-process=image/resize,m_fill,h_100,w_100"
                        , userAvatar);

        // Empty names still get setText("") because row views are reused; without it, a row would
        // keep the previous user's text.
        if (!StringUtils.isEmpty(item.getUsername())) {
            userName.setText(item.getUsername());
        } else {
            userName.setText("");
        }
        if (!StringUtils.isEmpty(item.getCondition())) {
            userCondition.setText(item.getCondition());
        } else {
            userCondition.setText("");
        }
        if (item.isChecked()) {
            checkState.setImageResource(R.mipmap.icon_job_checked);
        } else {
            checkState.setImageResource(R.mipmap.icon_jon_enablecheck);
        }
        // The position is read at click time, not at bind time, so it stays correct after rows
        // move.
        checkState.setOnClickListener(v -> onCheckClick(helper, v));
    }

    private void onCheckClick(BaseViewHolder helper, View v) {
        if (listener != null) {
            listener.onCheck(helper.getLayoutPosition());
        }
    }

    public interface CheckListener {
        void onCheck(int position);
    }

    public void setListener(CheckListener listener) {
        this.listener = listener;
    }
}
