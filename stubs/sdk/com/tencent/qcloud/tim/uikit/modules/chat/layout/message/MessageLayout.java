// Stand-in for Tencent TUIKit's message list (TUIKit is not served): the conversation's messages,
// oldest first, rows built in code. The peer's messages sit on the left, one's own on the right,
// each with an avatar. Text shows in a bubble; a custom message is drawn by the app's
// IOnCustomMessageDrawListener into the row (an ICustomMessageViewGroup).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> messages = new ArrayList<>();
    private int avatarRes;
    private int avatarRadius;
    private int[] avatarSize = {40, 40};
    private int fontSize = 15;
    private Drawable leftBubble;
    private Drawable rightBubble;
    private IOnCustomMessageDrawListener customDrawListener;
    private OnItemClickListener onItemClickListener;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
        setAdapter(new Adapter());
    }

    // the default avatar
    public void setAvatar(int resId) {
        avatarRes = resId;
        getAdapter().notifyDataSetChanged();
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
        getAdapter().notifyDataSetChanged();
    }

    // width and height in dp
    public void setAvatarSize(int[] size) {
        avatarSize = size;
        getAdapter().notifyDataSetChanged();
    }

    public void setChatContextFontSize(int size) {
        fontSize = size;
        getAdapter().notifyDataSetChanged();
    }

    public void setLeftBubble(Drawable bubble) {
        leftBubble = bubble;
        getAdapter().notifyDataSetChanged();
    }

    public void setRightBubble(Drawable bubble) {
        rightBubble = bubble;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        customDrawListener = listener;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    // shows these messages, oldest first, and scrolls to the newest
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class Holder extends ViewHolder implements ICustomMessageViewGroup {
        final LinearLayout row;
        final ImageView leftAvatar;
        final ImageView rightAvatar;
        final FrameLayout bubble;

        Holder(LinearLayout row, ImageView leftAvatar, FrameLayout bubble, ImageView rightAvatar) {
            super(row);
            this.row = row;
            this.leftAvatar = leftAvatar;
            this.bubble = bubble;
            this.rightAvatar = rightAvatar;
        }

        @Override
        public void addMessageContentView(View view) {
            bubble.addView(view);
        }
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context c = parent.getContext();
            LinearLayout row = new LinearLayout(c);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(dp(12), dp(8), dp(12), dp(8));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView leftAvatar = new ImageView(c);
            leftAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(leftAvatar);
            // the bubble sits at the start or the end of the space between the avatars
            FrameLayout space = new FrameLayout(c);
            LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            sp.leftMargin = dp(8);
            sp.rightMargin = dp(8);
            row.addView(space, sp);
            FrameLayout bubble = new FrameLayout(c);
            space.addView(bubble, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView rightAvatar = new ImageView(c);
            rightAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(rightAvatar);

            Holder holder = new Holder(row, leftAvatar, bubble, rightAvatar);
            View.OnClickListener iconClick = v -> {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != NO_POSITION) {
                    onItemClickListener.onUserIconClick(v, position, messages.get(position));
                }
            };
            leftAvatar.setOnClickListener(iconClick);
            rightAvatar.setOnClickListener(iconClick);
            bubble.setOnLongClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != NO_POSITION) {
                    onItemClickListener.onMessageLongClick(v, position, messages.get(position));
                    return true;
                }
                return false;
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MessageInfo info = messages.get(position);
            boolean self = info.isSelf();
            ImageView avatar = self ? holder.rightAvatar : holder.leftAvatar;
            ImageView other = self ? holder.leftAvatar : holder.rightAvatar;
            other.setVisibility(View.GONE);
            avatar.setVisibility(View.VISIBLE);
            bindAvatar(avatar, info.getFromUser());

            ((FrameLayout.LayoutParams) holder.bubble.getLayoutParams()).gravity = self ? Gravity.END : Gravity.START;
            holder.bubble.removeAllViews();
            holder.bubble.setBackground(null);
            holder.bubble.setPadding(0, 0, 0, 0);
            if (info.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
                Drawable b = self ? rightBubble : leftBubble;
                if (b != null) {
                    holder.bubble.setBackground(b.getConstantState() != null ? b.getConstantState().newDrawable().mutate() : b);
                }
                holder.bubble.setPadding(dp(12), dp(8), dp(12), dp(8));
                TextView text = new TextView(holder.bubble.getContext());
                text.setTextSize(fontSize);
                text.setTextColor(0xff333333);
                text.setText(String.valueOf(info.getExtra()));
                holder.bubble.addView(text);
            } else if (customDrawListener != null) {
                customDrawListener.onDraw(holder, info);
            }
            holder.bubble.requestLayout();
        }

        private void bindAvatar(ImageView avatar, String user) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) avatar.getLayoutParams();
            lp.width = dp(avatarSize[0]);
            lp.height = dp(avatarSize[1]);
            avatar.setLayoutParams(lp);
            final int radius = dp(avatarRadius);
            avatar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int r = Math.min(radius, Math.min(view.getWidth(), view.getHeight()) / 2);
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), r);
                }
            });
            avatar.setClipToOutline(radius > 0);
            TIMUserProfile profile = user == null ? null : TIMFriendshipManager.getInstance().queryUserProfile(user);
            if (profile != null && !TextUtils.isEmpty(profile.getFaceUrl())) {
                Glide.with(avatar.getContext().getApplicationContext()).load(profile.getFaceUrl()).into(avatar);
            } else if (avatarRes != 0) {
                avatar.setImageResource(avatarRes);
            } else {
                avatar.setImageDrawable(null);
                avatar.setBackgroundColor(0xffdddddd);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
