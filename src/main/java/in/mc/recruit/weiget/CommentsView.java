package in.mc.recruit.weiget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.mc.recruit.main.customer.qacommunity.answerdetail.CommentsBean;
import in.mc.recruit.main.customer.qacommunity.answerdetail.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 回答下的评论列表：每条一行，"评论人: 内容" 或 "评论人 回复 被回复人: 内容"。
 * 点用户名回调 onUserClick，点整行回调 onItemClick(行号, 评论)。
 */
public class CommentsView extends LinearLayout {
    private List<CommentsBean> list = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, CommentsBean comments);

        void onUserClick(UserBean user);
    }

    public CommentsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CommentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(List<CommentsBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            addView(createItem(i, list.get(i)));
        }
    }

    private View createItem(final int position, final CommentsBean comments) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(13);
        textView.setTextColor(Color.parseColor("#464646"));
        textView.setPadding(0, 4, 0, 4);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendUser(builder, comments.getCommentsUser());
        if (comments.getReplyUser() != null) {
            builder.append(" 回复 ");
            appendUser(builder, comments.getReplyUser());
        }
        builder.append(": ").append(comments.getContent() == null ? "" : comments.getContent());
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, comments);
                }
            }
        });
        return textView;
    }

    private void appendUser(SpannableStringBuilder builder, final UserBean user) {
        if (user == null) {
            return;
        }
        String name = user.getUserName() == null ? "" : user.getUserName();
        int start = builder.length();
        builder.append(name);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onUserClick(user);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#5b7fb5"));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
