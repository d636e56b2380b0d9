// Stand-in for Tencent TUIKit's conversation list (TUIKit is not served): lists the logged-in
// user's conversations from the IM SDK stand-in's store, newest first, and lists them again
// whenever the store changes. Rows are built in code: avatar, title, last message, time, unread.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListLayout extends RecyclerView implements TIMRefreshListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    private final List<TIMConversation> conversations = new ArrayList<>();
    private int topTextSize = 16;
    private int bottomTextSize = 12;
    private int dateTextSize = 10;
    private int avatarRadius;
    private boolean unreadDotDisabled;
    private OnItemClickListener onItemClickListener;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter());
    }

    public void setItemTopTextSize(int size) {
        topTextSize = size;
        getAdapter().notifyDataSetChanged();
    }

    public void setItemBottomTextSize(int size) {
        bottomTextSize = size;
        getAdapter().notifyDataSetChanged();
    }

    public void setItemDateTextSize(int size) {
        dateTextSize = size;
        getAdapter().notifyDataSetChanged();
    }

    public void setItemAvatarRadius(int radius) {
        avatarRadius = radius;
        getAdapter().notifyDataSetChanged();
    }

    public void disableItemUnreadDot(boolean disable) {
        unreadDotDisabled = disable;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    // reads the store again
    void loadConversations() {
        conversations.clear();
        conversations.addAll(TIMManager.getInstance().getConversationList());
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        loadConversations();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addRefreshListener(this);
        loadConversations();
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeRefreshListener(this);
        super.onDetachedFromWindow();
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static String formatTime(long seconds) {
        Date date = new Date(seconds * 1000);
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "MM/dd", Locale.CHINA).format(date);
    }

    private class Holder extends ViewHolder {
        final ImageView avatar;
        final TextView title;
        final TextView message;
        final TextView time;
        final TextView unread;

        Holder(LinearLayout row, ImageView avatar, TextView title, TextView message, TextView time, TextView unread) {
            super(row);
            this.avatar = avatar;
            this.title = title;
            this.message = message;
            this.time = time;
            this.unread = unread;
        }
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context c = parent.getContext();
            LinearLayout row = new LinearLayout(c);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), dp(12), dp(16), dp(12));
            row.setBackgroundColor(0xffffffff);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView avatar = new ImageView(c);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));

            LinearLayout middle = new LinearLayout(c);
            middle.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams mp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            mp.leftMargin = dp(12);
            row.addView(middle, mp);
            TextView title = new TextView(c);
            title.setTextColor(0xff333333);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            middle.addView(title);
            TextView message = new TextView(c);
            message.setTextColor(0xff999999);
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            middle.addView(message);

            LinearLayout right = new LinearLayout(c);
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            row.addView(right);
            TextView time = new TextView(c);
            time.setTextColor(0xff999999);
            right.addView(time);
            TextView unread = new TextView(c);
            unread.setTextColor(0xffffffff);
            unread.setTextSize(10);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth(dp(16));
            unread.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable dot = new GradientDrawable();
            dot.setColor(0xfff74c31);
            dot.setCornerRadius(dp(8));
            unread.setBackground(dot);
            LinearLayout.LayoutParams up = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(16));
            up.topMargin = dp(4);
            right.addView(unread, up);

            Holder holder = new Holder(row, avatar, title, message, time, unread);
            row.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != NO_POSITION) {
                    onItemClickListener.onItemClick(v, position, infoOf(conversations.get(position)));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            TIMConversation conversation = conversations.get(position);
            TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(conversation.getPeer());
            holder.title.setTextSize(topTextSize);
            holder.title.setText(infoOf(conversation).getTitle());
            TIMMessage last = conversation.getLastMsg();
            holder.message.setTextSize(bottomTextSize);
            holder.message.setText(last == null ? "" : String.valueOf(MessageInfoUtil.TIMMessage2MessageInfo(last).getExtra()));
            holder.time.setTextSize(dateTextSize);
            holder.time.setText(last == null ? "" : formatTime(last.timestamp()));
            long unread = conversation.getUnreadMessageNum();
            holder.unread.setVisibility(unreadDotDisabled || unread <= 0 ? View.GONE : View.VISIBLE);
            holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));

            final int radius = dp(avatarRadius);
            holder.avatar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int r = Math.min(radius, Math.min(view.getWidth(), view.getHeight()) / 2);
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), r);
                }
            });
            holder.avatar.setClipToOutline(radius > 0);
            holder.avatar.setImageDrawable(null);
            holder.avatar.setBackgroundColor(0xffdddddd);
            if (profile != null && !TextUtils.isEmpty(profile.getFaceUrl())) {
                Glide.with(holder.avatar.getContext().getApplicationContext()).load(profile.getFaceUrl()).into(holder.avatar);
            }
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }
    }

    // the peer's nickname if they set one, else their id
    private static ConversationInfo infoOf(TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.setId(conversation.getPeer());
        TIMUserProfile profile = TIMFriendshipManager.getInstance().queryUserProfile(conversation.getPeer());
        info.setTitle(profile != null && !TextUtils.isEmpty(profile.getNickName()) ? profile.getNickName() : conversation.getPeer());
        return info;
    }
}
