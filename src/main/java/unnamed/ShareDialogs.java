/*
 * Builds and shows the app's share dialogs. Each static method inflates a layout into an
 * AppCompatDialog styled mCoreDimEnabled and fills in any text. Share targets call
 * listener.onChoice with their code and then cancel the dialog; close views cancel without a
 * choice, and a null listener only skips the callback. Each click handler first passes the click
 * to VdsAgent.onClick, and a touch outside also cancels. The methods that take an Activity widen
 * the shown dialog to the default display's width.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.app.AppCompatDialog;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.dynamic.DailySignModel;

/**
 * Share choices passed to the listener: 1 = WeChat, 2 = WeChat moments, 3 = QQ.
 */
public class ShareDialogs {

    /**
     * Shows the daily sign-in share card with model's day, year-month, week, content and author;
     * model and its content must be non-null, because the length check dereferences them.
     */
    public static void showSignSuccessDialog(final Activity activity, DailySignModel model, final ShareChoiceListener listener) {
        final AppCompatDialog dialog = new AppCompatDialog(activity, R.style.mCoreDimEnabled);
        View view = View.inflate(activity, R.layout.dialog_signsuccess_share, null);

        ImageView close = view.findViewById(R.id.close);
        TextView day = view.findViewById(R.id.day);
        TextView yearmonth = view.findViewById(R.id.yearmonth);
        TextView week = view.findViewById(R.id.week);
        TextView content = view.findViewById(R.id.content);
        TextView author = view.findViewById(R.id.author);

        ImageView shareWechat = view.findViewById(R.id.shareWechat);
        ImageView shareCircle = view.findViewById(R.id.shareCircle);
        ImageView shareQQ = view.findViewById(R.id.shareQQ);


        day.setText(model.getDay());
        yearmonth.setText(model.getYearmonth());
        week.setText(model.getWeek());
        // Content longer than 80 characters is cut to its first 80 plus "...", so a 100-character
        // text shows 83 characters; exactly 80 stays whole.
        if (model.getContent().length() > 80)
            content.setText(model.getContent().substring(0, 80) + "...");
        else
            content.setText(model.getContent());
        author.setText(model.getAuthor());


        // Code 1 for shareWechat, 2 for shareCircle, 3 for shareQQ.
        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null)
                    listener.onChoice(1);
                // cancel() runs only after onChoice returns, so an exception thrown by the
                // listener leaves the dialog open.
                dialog.cancel();
            }
        });
        shareCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null)
                    listener.onChoice(2);
                dialog.cancel();
            }
        });
        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null)
                    listener.onChoice(3);
                dialog.cancel();
            }
        });
        // The close icon dismisses the card without reporting any choice.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dialog.cancel();
            }
        });
        // The content is set and the dialog shown before its window attributes are edited below.
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Display.getWidth() gives the width in pixels, so on a 1080-pixel-wide display the dialog
        // window becomes 1080 pixels wide.
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();

        // The attributes object is changed and then written back with setAttributes; the new width
        // takes effect through that call.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * Shows the job-refresh success panel, starting the frame animation from like_job, with share
     * targets found by the ids wechat, circle and QQ.
     */
    public static void showJobRefreshSuccessDialog(Activity activity, final ShareChoiceListener listener) {
        final AppCompatDialog dialog = new AppCompatDialog(activity, R.style.mCoreDimEnabled);
        View view = View.inflate(activity, R.layout.layout_jobrefresh_success, null);
        ImageView animImage = view.findViewById(R.id.animImage);
        // like_job must inflate to an AnimationDrawable, or the cast below throws
        // ClassCastException; the animation starts before the dialog is shown.
        animImage.setImageResource(R.drawable.like_job);
        AnimationDrawable drawable = (AnimationDrawable) animImage.getDrawable();
        drawable.start();
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dialog.cancel();
            }
        });

        // The code mapping (wechat 1, circle 2, QQ 3) matches showSignSuccessDialog.
        view.findViewById(R.id.wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null)
                    listener.onChoice(1);
                dialog.cancel();
            }
        });

        view.findViewById(R.id.circle).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null)
                    listener.onChoice(2);
                dialog.cancel();
            }
        });
        view.findViewById(R.id.QQ).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null)
                    listener.onChoice(3);
                dialog.cancel();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Same full-width adjustment as the sign-in card.
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * Takes only a Context, so unlike the other methods it never reads a window manager and leaves
     * the width to the style and layout; it also has no close view, so it ends through a share
     * choice or another cancel such as an outside touch.
     */
    public static void showShareAppDialog(Context context, final ShareChoiceListener listener) {
        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View view = View.inflate(context, R.layout.dialog_share_app, null);

        RelativeLayout shareWeChatLayout = view.findViewById(R.id.shareWeChatLayout);
        RelativeLayout shareWeChatFriendsLayout = view.findViewById(R.id.shareWeChatFriendsLayout);
        RelativeLayout shareQQLayout = view.findViewById(R.id.shareQQLayout);
        // The three RelativeLayout rows map to codes 1, 2 and 3 in declaration order.
        shareWeChatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null)
                    listener.onChoice(1);
                dialog.cancel();
            }
        });

        shareWeChatFriendsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null)
                    listener.onChoice(2);
                dialog.cancel();
            }
        });
        shareQQLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null)
                    listener.onChoice(3);
                dialog.cancel();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Shows the job share sheet; the same three rows report codes 1, 2 and 3, and a tap on
     * mainDialogLayout itself acts as the close area.
     */
    public static void showShareJobDialog(Activity activity, final ShareChoiceListener listener) {
        final AppCompatDialog dialog = new AppCompatDialog(activity, R.style.mCoreDimEnabled);
        View view = View.inflate(activity, R.layout.share_job_layout, null);

        RelativeLayout mainDialogLayout = view.findViewById(R.id.mainDialogLayout);
        RelativeLayout shareWeChatLayout = view.findViewById(R.id.shareWeChatLayout);
        RelativeLayout shareWeChatFriendsLayout = view.findViewById(R.id.shareWeChatFriendsLayout);
        RelativeLayout shareQQLayout = view.findViewById(R.id.shareQQLayout);


        // Cancels without calling the listener.
        mainDialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dialog.cancel();
            }
        });
        shareWeChatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null)
                    listener.onChoice(1);
                dialog.cancel();
            }
        });

        shareWeChatFriendsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null)
                    listener.onChoice(2);
                dialog.cancel();
            }
        });
        shareQQLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null)
                    listener.onChoice(3);
                dialog.cancel();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Shown first so that getWindow() below returns the live window whose width is changed.
        dialog.show();

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
    }


    /**
     * Shows the meeting share sheet with faceText and bonusText placed in faceMoney and bonus; the
     * rows and codes match showShareAppDialog, plus a close icon and a full-width window.
     */
    public static void showShareMeetDialog(Activity activity, String faceText, String bonusText, final ShareChoiceListener listener) {
        final AppCompatDialog dialog = new AppCompatDialog(activity, R.style.mCoreDimEnabled);
        View view = View.inflate(activity, R.layout.share_meet_layout, null);

        TextView faceMoney = view.findViewById(R.id.faceMoney);
        TextView bonus = view.findViewById(R.id.bonus);
        // The texts are set before show(), so they appear on first display.
        faceMoney.setText(faceText);
        bonus.setText(bonusText);
        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dialog.cancel();
            }
        });
        RelativeLayout shareWeChatLayout = view.findViewById(R.id.shareWeChatLayout);
        RelativeLayout shareWeChatFriendsLayout = view.findViewById(R.id.shareWeChatFriendsLayout);
        RelativeLayout shareQQLayout = view.findViewById(R.id.shareQQLayout);
        shareWeChatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null)
                    listener.onChoice(1);
                dialog.cancel();
            }
        });

        shareWeChatFriendsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null)
                    listener.onChoice(2);
                dialog.cancel();
            }
        });
        shareQQLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (listener != null)
                    listener.onChoice(3);
                dialog.cancel();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Same full-width adjustment as the other Activity-based dialogs.
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
    }

}
