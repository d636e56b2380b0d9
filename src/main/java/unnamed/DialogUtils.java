/*
 * Builds and shows the app's modal dialogs through static methods, each of which inflates its own
 * layout into a fresh Dialog or AppCompatDialog and wires its clickable views to a DialogCallback,
 * ShareListener or PhotoPickListener. No state is kept between calls: every dialog, view and
 * listener is local to one call, so two calls make two independent dialogs. Most methods show the
 * dialog themselves and return nothing. showReplyDialog returns the dialog it has already shown,
 * and createLoadingDialog and createWithdrawSuccessDialog return an unshown dialog for the caller
 * to show. In most handlers the callback runs and then the dialog is cancelled; several methods
 * also stretch the window to the full display width, and showKeyboard focuses an EditText and asks
 * for the soft keyboard.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;
import in.mc.recruit.h5.WebH5Activity;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 公共弹窗
 */

public class DialogUtils {
    /**
     * 清除缓存
     *
     * @param context
     * @param callback
     */
    public static void showCleanCacheDialog(Context context, DialogCallback callback) {
        // Every findViewById below assumes the inflated layout has that id; a missing id yields
        // null, and the setOnClickListener call that follows throws NullPointerException while the
        // dialog is still being built.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_cleancache_layout, null);
        TextView sure = (TextView) contentView.findViewById(R.id.sure);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // In each @Instrumented handler VdsAgent.onClick runs first, before the callback
                // and before the dialog closes.
                VdsAgent.onClick(this, v);
                // The confirm path passes an empty string because this dialog collects no input.
                // callback must be non-null, or this click throws NullPointerException.
                callback.onConfirm("");
                // The callback runs before cancel(), so the caller's code executes while the
                // dialog is still on screen; dismissal follows right after it returns.
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onCancel();
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        // An outside touch or the back key closes the dialog without calling onConfirm or
        // onCancel, so a caller cannot count on exactly one callback for each showing.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 注册提示
     *
     * @param context
     * @param desc
     * @param callback
     */
    public static void showRegistTipDialog(Context context, String desc, DialogCallback callback) {
        // Same confirm and cancel wiring as showCleanCacheDialog; the only extra is the body text
        // taken from desc.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_regist_tishi, null);
        TextView sure = (TextView) contentView.findViewById(R.id.btnSubmit);
        TextView contentTxt = contentView.findViewById(R.id.content);
        // desc is passed to setText as is; a null desc leaves the TextView empty instead of
        // throwing.
        contentTxt.setText(desc);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onCancel();
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 发送名片 dialog
     *
     * @param activity
     * @param desc
     * @param callback
     */
    public static void showSendCardDialog(Activity activity, String desc, DialogCallback callback) {
        // The parameter has to be an Activity, because the width step at the end reads the
        // activity's WindowManager.
        Dialog dialog = new Dialog(activity, R.style.mCoreDimEnabled);
        View contentView = View.inflate(activity, R.layout.layout_sendcard_dialog, null);
        TextView contentTxt = contentView.findViewById(R.id.content);
        contentTxt.setText(desc);
        TextView cancle = contentView.findViewById(R.id.cancle);
        TextView sure = contentView.findViewById(R.id.btnSubmit);
        // These lambda listeners call the callback directly with no VdsAgent step, then cancel the
        // dialog.
        cancle.setOnClickListener(v -> {
            callback.onCancel();
            dialog.cancel();
        });
        sure.setOnClickListener(v -> {
            callback.onConfirm("");
            dialog.cancel();
        });
        dialog.setContentView(contentView);
        // Both outside touches and the back key are disabled, so the dialog closes only through
        // its two buttons, and each showing ends with exactly one of onCancel or onConfirm.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // Resizing happens after show(). getWidth() returns the display width in pixels, for
        // example 1080 on a 1080-pixel-wide screen, and that value becomes the window width in
        // place of the one from the style.
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * 报名失败 dialog
     *
     * @param context
     * @param callback
     */
    public static void showFailedSignupDialog(Context context, DialogCallback callback) {
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_failed_signup_success, null);
        // The only button has the id cancel but reports onConfirm; this dialog has no onCancel
        // path, and an outside touch closes it with no callback at all.
        TextView sure = (TextView) contentView.findViewById(R.id.cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 职位遮罩 dialog
     *
     * @param activity
     * @param callback
     */
    public static void showJobMaskDialog(Activity activity, DialogCallback callback) {
        // A full-width overlay that cannot be dismissed: its single button, which calls onConfirm,
        // is the only way to close it.
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.mCoreDimEnabled);
        View contentView = View.inflate(activity, R.layout.layout_zhezhao_job, null);
        LinearLayout sure = (LinearLayout) contentView.findViewById(R.id.btnSure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * 简历遮罩 dialog
     *
     * @param activity
     * @param callback
     */
    public static void showResumeMaskDialog(Activity activity, DialogCallback callback) {
        // Same overlay shape as showJobMaskDialog with a different layout. Its handler is a plain
        // listener with no VdsAgent call.
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.mCoreDimEnabled);
        View contentView = View.inflate(activity, R.layout.layout_zhezhao_resume, null);
        LinearLayout sure = (LinearLayout) contentView.findViewById(R.id.btnSure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        // Applies the display-width window the same way as the other full-width dialogs.
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * 新增职位提示dialog
     *
     * @param context
     * @param desc
     * @param callback
     */
    public static void showAddJobDialog(Context context, String desc, DialogCallback callback) {
        // Confirm and cancel dialog whose body text comes from desc. The text is set before show,
        // so it is already there when the dialog first appears.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_addjob_layout, null);
        TextView contentTxt = contentView.findViewById(R.id.content);
        contentTxt.setText(desc);
        TextView sure = (TextView) contentView.findViewById(R.id.sure);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // onConfirm passes an empty string here as well; the caller has to keep any job
                // data it needs.
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onCancel();
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 删除图片
     *
     * @param context
     * @param callback
     */
    public static void showDeleteImageDialog(Context context, DialogCallback callback) {
        // Two-button confirm dialog with no caller-supplied text; the item to delete is tracked by
        // the caller, not passed back through onConfirm.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_del_image_layout, null);
        TextView sure = (TextView) contentView.findViewById(R.id.sure);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onCancel();
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 评论/回复 dialog
     *
     * @param activity
     * @param replyUserName
     * @param callback
     */
    public static Dialog showReplyDialog(Activity activity, String replyUserName, DialogCallback callback) {
        // Built on a plain Dialog with customdialogstyle and returned to the caller, so the caller
        // can close it after a successful submit.
        Dialog dialog = new Dialog(activity, R.style.customdialogstyle);
        View contentView = View.inflate(activity, R.layout.add_reply_dialog_layout, null);
        RelativeLayout mainDialogLayout = (RelativeLayout) contentView.findViewById(R.id.scrollView);
        // Tapping the root layout, whose id is scrollView, cancels the dialog with no callback.
        // Taps on children that handle clicks themselves, such as the submit button, do not reach
        // this listener.
        mainDialogLayout.setOnClickListener(v -> dialog.cancel());
        EditText etContent = (EditText) contentView.findViewById(R.id.etAnswer);
        TextView submit = (TextView) contentView.findViewById(R.id.btnSubmit);
        TextView replyState = (TextView) contentView.findViewById(R.id.replyState);
        TextView replyUser = (TextView) contentView.findViewById(R.id.replyUser);
        // StringUtils.isEmpty picks the mode. An empty name gives the comment header and leaves
        // replyUser with its layout text; any other name gives the reply header followed by that
        // name.
        if (StringUtils.isEmpty(replyUserName)) {
            replyState.setText("评论");
        } else {
            replyState.setText("回复");
            replyUser.setText(replyUserName);
        }
        // Submit never closes the dialog. With non-empty text it hands the text to onConfirm, and
        // the caller closes the returned dialog. With a null callback the button does nothing, not
        // even the empty-text toast.
        submit.setOnClickListener(v -> {
            if (callback != null) {
                if (StringUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.getInstance().show("请输入内容");
                } else {
                    callback.onConfirm(etContent.getText().toString());
                }
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Enables submit only while the field holds at least one character. Typing one
                // letter switches it to the mainTextColor2 style and enables it; deleting back to
                // empty restores the grey style and disables it. The watcher runs only on changes,
                // so the state before the first keystroke comes from the layout.
                if (s != null && s.length() > 0) {
                    submit.setTextColor(ContextCompat.getColor(activity, R.color.mainTextColor2));
                    submit.setBackgroundResource(R.drawable.stand_15dp_origin_shape);
                    submit.setEnabled(true);
                } else {
                    submit.setTextColor(ContextCompat.getColor(activity, R.color.coloda3a3));
                    submit.setBackgroundResource(R.drawable.stand_15dp_gary2);
                    submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        dialog.setContentView(contentView);
        // show() comes before showKeyboard, so the EditText is already in the dialog's window when
        // it takes focus and the input method is asked to open.
        dialog.show();
        showKeyboard(activity, etContent);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Bottom gravity plus full display width pins the dialog to the bottom edge as a
        // full-width input bar.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
        // The dialog is returned already showing; the caller owns closing it once the submitted
        // text has been handled.
        return dialog;
    }

    /**
     * 修改昵称
     *
     * @param activity
     * @param callback
     */
    public static void showModifyNicknameDialog(Activity activity, DialogCallback callback) {
        // Full-width nickname editor with the keyboard opened on show; only a non-empty nickname
        // leaves through onConfirm.
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.customdialogstyle);
        View contentView = View.inflate(activity, R.layout.modifynickname_dialog_layout, null);
        RelativeLayout mainDialogLayout = (RelativeLayout) contentView.findViewById(R.id.scrollView);
        // A tap on the root layout cancels without a callback, as in showReplyDialog.
        mainDialogLayout.setOnClickListener(v -> dialog.cancel());
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView sure = (TextView) contentView.findViewById(R.id.sure);
        EditText etNickName = (EditText) contentView.findViewById(R.id.etNickName);
        // Cancel only closes the dialog; unlike most dialogs here, it never calls onCancel.
        cancel.setOnClickListener(v -> dialog.cancel());
        // An empty nickname keeps the dialog open and shows a toast. Otherwise onConfirm gets the
        // typed text when a callback exists, and the dialog closes either way.
        sure.setOnClickListener(v -> {
            if (StringUtils.isEmpty(etNickName.getText().toString())) {
                ToastUtils.getInstance().show("请输入昵称");
            } else {
                if (callback != null) {
                    callback.onConfirm(etNickName.getText().toString());
                }
                dialog.cancel();
            }
        });

        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Called after show() for the same reason as in showReplyDialog; the width adjustment that
        // follows leaves the focus unchanged.
        showKeyboard(activity, etNickName);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
    }


    /**
     * //更换头像
     *
     * @param context
     * @param callback
     */
    public static void showAvatarDialog(Context context, DialogCallback callback) {
        // Two-button sheet: upData reports onConfirm, cancel reports onCancel, and an outside
        // touch closes it silently.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_avatar_layout, null);
        TextView upData = (TextView) contentView.findViewById(R.id.upData);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        upData.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onCancel();
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    //权限

    public static void showPermissionsDialog(Context context, DialogCallback callback) {
        // A single button reporting onConfirm. The dialog can still be closed by an outside touch
        // or the back key, neither of which calls the callback, so a caller waiting for onConfirm
        // may get no call at all.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_permissions_layout, null);
        Button requestPermission = (Button) contentView.findViewById(R.id.requestPermission);
        requestPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * //隐私政策
     *
     * @param context
     * @param type
     * @param callback
     */
    public static void showPrivacyPolicyDialog(Context context, String type, DialogCallback callback) {
        // Shows the agreement text with two tappable links and agree and disagree buttons; each
        // link opens a bundled page chosen by type.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_privacy_policy_layout, null);
        TextView tvContent = (TextView) contentView.findViewById(R.id.tvContent);
        TextView delivery = (TextView) contentView.findViewById(R.id.delivery);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        SpannableStringBuilder text = new SpannableStringBuilder();
        // The span ranges set further down depend on the exact characters of this text, so any
        // change to the wording ahead of or inside the two titles must be mirrored there.
        text.append("请您务必仔细阅读，充分理解《用户协议》与《隐私政策》的全部内容，包括：为您提供的求职推荐服务、简历使用说明、招聘信息使用服务。我们需要收集您的设备信息，操作日志等信息。同意并接受条款后可以使用我们的产品和服务。若选择不同意，将无法使我们的产品和服务。");
        ClickableSpan clickableSpanAgreement = new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                Intent intent = new Intent(context, WebH5Activity.class);
                intent.putExtra("title", "用户协议");
                // type chooses which bundled asset page opens. Any unlisted value adds no url
                // extra, so WebH5Activity starts with only a title. A null type throws
                // NullPointerException, because a switch on a null String does, and it does so
                // only when the link is tapped.
                switch (type) {
                    case "3001":
                        intent.putExtra("url", "file:///android_asset/TcUser.html");
                        break;
                    case "3003":
                        intent.putExtra("url", "file:///android_asset/WyUser.html");
                        break;
                    case "4001":
                        intent.putExtra("url", "file:///android_asset/ZcUser.html");
                        break;
                    case "5001":
                        intent.putExtra("url", "file:///android_asset/DzUser.html");
                        break;
                    case "10001":
                        intent.putExtra("url", "file:///android_asset/YsUser.html");
                        break;
                    case "100001":
                        intent.putExtra("url", "file:///android_asset/McUser.html");
                        break;
                }
                // Starting an activity from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK on
                // Android. No flag is added, so context is expected to be an Activity.
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super.updateDrawState applies the default link colour and underline first. The
                // next two lines override both, so the title shows in the user_answer colour with
                // no underline.
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(context.getResources().getColor(R.color.user_answer));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpanAgreement2 = new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                Intent intent = new Intent(context, WebH5Activity.class);
                intent.putExtra("title", "隐私政策");
                // Same type-to-page mapping as the agreement link, but for the privacy pages, with
                // the same handling of unknown and null type.
                switch (type) {
                    case "3001":
                        intent.putExtra("url", "file:///android_asset/TcPrivacy.html");
                        break;
                    case "3003":
                        intent.putExtra("url", "file:///android_asset/WyPrivacy.html");
                        break;
                    case "4001":
                        intent.putExtra("url", "file:///android_asset/ZcPrivacy.html");
                        break;
                    case "5001":
                        intent.putExtra("url", "file:///android_asset/DzPrivacy.html");
                        break;
                    case "10001":
                        intent.putExtra("url", "file:///android_asset/YsPrivacy.html");
                        break;
                    case "100001":
                        intent.putExtra("url", "file:///android_asset/McPrivacy.html");
                        break;
                }
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(context.getResources().getColor(R.color.user_answer));
                ds.setUnderlineText(false);
            }
        };
        // Counting from 请 at index 0, the range [13,19) covers the six characters 《用户协议》 and
        // [20,26) covers 《隐私政策》, with 与 at index 19 left plain; end indexes are exclusive.
        text.setSpan(clickableSpanAgreement, 13, 19, 0);
        text.setSpan(clickableSpanAgreement2, 20, 26, 0);
        // LinkMovementMethod routes taps on the spans to their onClick; without it the spans would
        // only paint and could not be tapped.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // BufferType.SPANNABLE keeps the text as spannable inside the TextView, so the spans set
        // above stay attached when it is displayed.
        tvContent.setText(text, TextView.BufferType.SPANNABLE);
        delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The delivery button is the agree action and reports onConfirm; cancel reports
                // onCancel. An outside touch closes the dialog with neither.
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onCancel();
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 扣点提示 dialog
     *
     * @param context
     * @param dotBalance
     * @param content
     * @param callback
     */
    public static void showDeductResumeDootDialog(Context context, String dotBalance, String content, DialogCallback callback) {
        // Confirm dialog showing the caller's balance and message, both set before show.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_deduct_resumedoot_layout, null);
        TextView sure = (TextView) contentView.findViewById(R.id.sure);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView dotBalanceTi = (TextView) contentView.findViewById(R.id.dotBalance);
        TextView contentT = (TextView) contentView.findViewById(R.id.content);
        contentT.setText(content);
        // dotBalance is shown exactly as passed; no formatting or number parsing takes place here.
        dotBalanceTi.setText(dotBalance);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onCancel();
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 下载简历 dialog
     *
     * @param context
     * @param content
     * @param callback
     */
    public static void showDownloadResumeDialog(Context context, String content, DialogCallback callback) {
        // Confirm dialog with caller text; the answer returns through onConfirm or onCancel only.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_download_resume_layout, null);
        TextView contentTv = (TextView) contentView.findViewById(R.id.content);
        TextView sure = (TextView) contentView.findViewById(R.id.sure);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        contentTv.setText(content);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onCancel();
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 职位详情电话 dialog
     *
     * @param context
     * @param phone
     * @param content
     * @param callback
     */
    public static void showJobDetailPhoneDialog(Context context, String phone, String content, DialogCallback callback) {
        // phone is only displayed. The call button reports onConfirm with an empty string, so the
        // caller must keep the number itself to dial it.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_jobdetail_phone_layout, null);
        TextView call = (TextView) contentView.findViewById(R.id.call);
        TextView contentTv = (TextView) contentView.findViewById(R.id.content);
        contentTv.setText(content);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        TextView phoneTV = (TextView) contentView.findViewById(R.id.phone);
        phoneTV.setText(phone);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onCancel();
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 职位详情需先投递 dialog
     *
     * @param context
     * @param callback
     */
    public static void showNeedDeliveryDialog(Context context, DialogCallback callback) {
        // Two-button prompt: delivery reports onConfirm and cancel reports onCancel.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_jobdetail_needdelivery_layout, null);
        TextView delivery = (TextView) contentView.findViewById(R.id.delivery);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onCancel();
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 职位置顶 dialog
     *
     * @param context
     * @param callback
     */
    public static void showJobTopDialog(Context context, DialogCallback callback) {
        // Plain two-button confirm dialog with fixed layout text.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_jobtop_layout, null);
        TextView sure = (TextView) contentView.findViewById(R.id.sure);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onCancel();
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 职位下架提示dialog
     *
     * @param context
     * @param callback
     */
    public static void showJobOfflineDialog(Context context, DialogCallback callback) {
        // Plain two-button confirm dialog with fixed layout text, wired the same way as
        // showJobTopDialog.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_joboffline_layout, null);
        TextView sure = (TextView) contentView.findViewById(R.id.sure);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onCancel();
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 优质回答提示dialog
     *
     * @param activity
     * @param callback
     */
    public static void showGoodAnswerDialog(Activity activity, DialogCallback callback) {
        // Full-width dialog: tapping the root layout closes it with no callback, and tapping the
        // goToGoodAnswer area reports onConfirm.
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.mCoreDimEnabled);
        View contentView = View.inflate(activity, R.layout.goodanswer_dialog_layout, null);
        RelativeLayout mainDialogLayout = (RelativeLayout) contentView
                .findViewById(R.id.mainDialogLayout);
        mainDialogLayout.setOnClickListener(v -> dialog.cancel());
        LinearLayout goodAnswerLayout = contentView.findViewById(R.id.goToGoodAnswer);
        goodAnswerLayout.setOnClickListener(v -> {
            // A null callback is allowed here; the tap then only closes the dialog.
            if (callback != null) {
                callback.onConfirm("");
            }
            dialog.cancel();
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
    }


    /**
     * 审核失败 提示dialog
     *
     * @param activity
     * @param errorCode
     * @param callback
     */
    public static void showVerifyFailedDialog(Activity activity, int errorCode, DialogCallback callback) {
        // Non-cancelable full-width dialog whose message is picked by errorCode and followed by a
        // tappable name-rules link.
        Dialog dialog = new Dialog(activity, R.style.mCoreDimEnabled);
        View contentView = View.inflate(activity, R.layout.layout_verifyfailed_dialog, null);
        TextView contentTxt = contentView.findViewById(R.id.content);
        String errorStr = "";
        // Only codes 5, 10 and 11 have a message. Any other code leaves errorStr empty, so the
        // dialog shows just the layout text followed by the link.
        switch (errorCode) {
            case 5:
                errorStr = "您的公司全称与营业执照不一致，请修改后重新提交审核。";
                break;
            case 10:
                errorStr = "您的公司全称不符合命名规范，请修改后重新提交审核。";
                break;
            case 11:
                errorStr = "您的公司简称不符合命名规范，请修改后重新提交审核。";
                break;
        }
        // append adds to whatever text the layout already puts in the content view instead of
        // replacing it.
        contentTxt.append(errorStr);
        SpannableString tipStr = new SpannableString("名称规范");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(@NonNull View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(activity, WebH5Activity.class);
                // Opens the name-rules page in WebH5Activity; unlike the privacy links, no title
                // extra is set.
                intent.putExtra("url", "http://api.company.example/app/#/companynamestandard");
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(activity.getResources().getColor(R.color.link_mustread));
                ds.setUnderlineText(false);
            }
        };
        // Text appended after the link does not join the span.
        tipStr.setSpan(clickableSpan, 0, tipStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTxt.append(tipStr);
        // Without LinkMovementMethod the appended span would be drawn but could not be tapped.
        contentTxt.setMovementMethod(LinkMovementMethod.getInstance());
        TextView cancle = contentView.findViewById(R.id.cancle);
        TextView sure = contentView.findViewById(R.id.btnSubmit);
        cancle.setOnClickListener(v -> {
            callback.onCancel();
            dialog.cancel();
        });
        sure.setOnClickListener(v -> {
            callback.onConfirm("");
            dialog.cancel();
        });
        dialog.setContentView(contentView);
        // With outside touch and the back key both disabled, only the two buttons close this
        // dialog, and each calls one callback.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
    }

    /**
     * 邀请好友 提示dialog
     *
     * @param context
     * @param callback
     */
    public static void showInviteFriendsDialog(Context context, DialogCallback callback) {
        // Full-screen promo dialog: the close image reports onCancel and a tap on the background
        // layout reports onConfirm.
        Dialog dialog = new Dialog(context, R.style.mCoreDimEnabled);
        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_index_invitefriends, null);
        RelativeLayout bgRl = contentView.findViewById(R.id.bg);
        ImageView closeImg = contentView.findViewById(R.id.close);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Unlike most handlers here, this one cancels the dialog before calling the
                // callback.
                dialog.cancel();
                callback.onCancel();
            }
        });
        bgRl.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dialog.cancel();
                callback.onConfirm("");
            }
        });
        dialog.setContentView(contentView);
        // setCancelable(false) also stops outside touches from closing a Dialog, so only the close
        // image or the background tap ends it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 金牌招聘推荐 dialog
     *
     * @param context
     * @param callback
     */
    public static void showRecommendGoldRecruitDialog(Context context, DialogCallback callback) {
        // Same close and confirm layout as showInviteFriendsDialog, with the delivery button in
        // place of the background tap.
        Dialog dialog = new Dialog(context, R.style.mCoreDimEnabled);
        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_recommend_goldrecruit, null);
        TextView delivery = (TextView) contentView.findViewById(R.id.delivery);
        ImageView closeImg = contentView.findViewById(R.id.close);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Also cancels first and then calls the callback.
                dialog.cancel();
                callback.onCancel();
            }
        });
        delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dialog.cancel();
                callback.onConfirm("");
            }
        });
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 红包分享 dialog
     *
     * @param context
     * @param money
     * @param callback
     */
    public static void showRedShareDialog(Context context, String money, DialogCallback callback) {
        // Red-packet dialog that shows the amount twice: once inside a sentence and once on its
        // own.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_red_share, null);
        TextView lottMoney = (TextView) contentView.findViewById(R.id.lottMoney);
        TextView moneyTxt = (TextView) contentView.findViewById(R.id.money);
        // The amount is joined into the sentence as given: money "5" gives "恭喜您获得5红包", and a null
        // money gives "恭喜您获得null红包".
        lottMoney.setText("恭喜您获得" + money + "红包");
        moneyTxt.setText(money);
        TextView share = (TextView) contentView.findViewById(R.id.share);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onCancel();
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        // Outside touches are ignored, but the back key still closes the dialog, and then neither
        // callback runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //分享

    public static void showShareH5Dialog(Context context, ShareListener listener) {
        // Bottom sheet with three share targets; each tap calls one ShareListener method and then
        // closes the sheet.
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_share_h5, null);
        //初始化视图
        LinearLayout wechat = contentView.findViewById(R.id.wechat);
        LinearLayout circle = contentView.findViewById(R.id.circle);
        LinearLayout qqShare = contentView.findViewById(R.id.QQ);
        wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // listener must be non-null; each target calls exactly one ShareListener method.
                listener.onShareWechat();
                dialog.cancel();
            }
        });
        circle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                listener.onShareMoments();
                dialog.cancel();
            }
        });

        qqShare.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                listener.onShareQQ();
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        // The window is set up before show(). It sits at the bottom with zero x and y offsets and
        // is as wide as the screen in pixels.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // 设置y轴偏移量
        lp.y = 0;
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes an UNSPECIFIED spec of size 0 on both axes, so the layout measures
        // its natural size, and that measured height becomes the window height.
        contentView.measure(0, 0);
        lp.height = contentView.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    //加载中

    public static Dialog createLoadingDialog(Context cxt) {
        // Builds a loading dialog and returns it without showing it; the caller decides when to
        // show and dismiss it.
        LayoutInflater inflater = LayoutInflater.from(cxt);
        View v = inflater.inflate(R.layout.loading_dialog, null);
        Dialog dialog = new LoadingDialog(cxt, R.style.dialog);
        // Not cancelable, so the back key cannot close it; only the caller's own dismiss does.
        dialog.setCancelable(false);
        dialog.setContentView(v);
        ImageView imageView = (GifImageView) v.findViewById(R.id.loading);
        GifDrawable gifFromResource = null;
        try {
            gifFromResource = new GifDrawable(cxt.getResources(), R.drawable.loading1);
            // The animated drawable plays 100 loops and then stops on its last frame.
            gifFromResource.setLoopCount(100);
            imageView.setImageDrawable(gifFromResource);
        } catch (IOException | LinkageError e) {
            // LinkageError: no native GIF decoder (e.g. on the JVM); the placeholder background shows
            e.printStackTrace();
        }
        // On a decoding failure the dialog is still returned, just without the animated image.
        return dialog;
    }

    //选中照片
    public static void showSelectPicDialog(Context context, DialogCallback callback) {
        // Each call inflates a fresh layout, so every showing has its own listeners bound to this
        // callback.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_select_pic_layout, null);
        TextView mToAlbum = (TextView) contentView.findViewById(R.id.mToAlbum);
        TextView mToCamera = (TextView) contentView.findViewById(R.id.mToCamera);
        // This dialog has no separate cancel button: onConfirm means camera and onCancel means
        // album. Callers must not read onCancel as a dismissal. Closing by an outside touch or
        // the back key calls neither method.
        mToAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onCancel();
                dialog.cancel();
            }
        });
        mToCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    //选中照片
    public static void showSelectPicDialog2(Context context, DialogCallback callback) {
        // Same wiring as showSelectPicDialog, with the dialog_select_pic_layout2 layout.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_select_pic_layout2, null);
        TextView mToAlbum = (TextView) contentView.findViewById(R.id.mToAlbum);
        TextView mToCamera = (TextView) contentView.findViewById(R.id.mToCamera);
        // Same mapping as showSelectPicDialog: onConfirm for camera, onCancel for album.
        mToAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onCancel();
                dialog.cancel();
            }
        });
        mToCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    //选中照片
    public static void showSelectPicDialog3(Context context, DialogCallback callback) {
        // Same wiring as showSelectPicDialog, with the dialog_select_pic_layout3 layout.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_select_pic_layout3, null);
        TextView mToAlbum = (TextView) contentView.findViewById(R.id.mToAlbum);
        TextView mToCamera = (TextView) contentView.findViewById(R.id.mToCamera);
        // Same mapping as showSelectPicDialog: onConfirm for camera, onCancel for album.
        mToAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onCancel();
                dialog.cancel();
            }
        });
        mToCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 选择图片 底部弹窗
     */
    public static void showPhotoPickerDialog(final Context context, PhotoPickListener listener) {
        // Bottom sheet with camera, album and cancel options, reported through PhotoPickListener
        // instead of DialogCallback.
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_select_pic_layout4, null);
        //初始化视图
        TextView picNormal = contentView.findViewById(R.id.takePhoto);
        TextView gifLoading = contentView.findViewById(R.id.photoList);
        picNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // takePhoto maps to onTakePhoto and photoList maps to onPickFromAlbum; each closes
                // the sheet after the listener returns.
                listener.onTakePhoto();
                dialog.cancel();
            }
        });
        gifLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                listener.onPickFromAlbum();
                dialog.cancel();
            }

        });
        // Cancel only closes the sheet; PhotoPickListener has no cancel call here.
        View cancle = contentView.findViewById(R.id.cancel);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // 设置y轴偏移量
        lp.y = 0;
        // Window sizing works as in showShareH5Dialog: full screen width, with the height taken
        // from the measured layout.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.measure(0, 0);
        lp.height = contentView.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    /**
     * 修改手机号
     *
     * @param activity
     * @param callback
     */
    public static void showModifyPhoneDialog(Activity activity, DialogCallback callback) {
        // Full-width dialog with one button reporting onConfirm. Here the width is applied before
        // show() and the cancel flags after it.
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.BottomDialog);
        View contentView = View.inflate(activity, R.layout.layout_modifyphone_company, null);
        Button submit = (Button) contentView.findViewById(R.id.mBtnToLoginIn);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
        dialog.show();
        // Both outside touch and the back key close it with no callback.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    //退出登录

    public static void showLogoutDialog(Context context, DialogCallback callback) {
        // Two-button confirm dialog: sure reports onConfirm and cancel reports onCancel.
        AppCompatDialog dialog = new AppCompatDialog(context, R.style.mCoreDimEnabled);
        View contentView = View.inflate(context, R.layout.dialog_logout_layout, null);
        TextView sure = (TextView) contentView.findViewById(R.id.sure);
        TextView cancel = (TextView) contentView.findViewById(R.id.cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onConfirm("");
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                callback.onCancel();
                dialog.cancel();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * //打开键盘
     *
     * @param activity
     * @param editText
     */
    public static void showKeyboard(Activity activity, EditText editText) {
        // A null editText makes this a no-op; activity itself must be non-null.
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            // Focus is taken before the request, because the input method attaches to the focused
            // view.
            editText.requestFocus();
            //显示输入法
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flag 0 asks for the keyboard with no implicit or forced mode.
            inputManager.showSoftInput(editText, 0);
        }
    }

    /**
     * 金币提示 dialog
     *
     * @param activity
     * @param content
     * @param submitListener
     */
    public static void showSignupCoinDialog(Context activity, String content, DialogCallback submitListener) {
        // The parameter is a Context despite its name, so any Context works here; the body text
        // comes from content.
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.mCoreDimEnabled);
        View contentView = View.inflate(activity, R.layout.dialog_signup_coin_layout, null);
        TextView contentT = contentView.findViewById(R.id.content);
        contentT.setText(content);
        TextView call = (TextView) contentView.findViewById(R.id.call);
        TextView concel = (TextView) contentView.findViewById(R.id.cancel);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                submitListener.onConfirm("");
                dialog.cancel();
            }
        });
        concel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // cancel reports onCancel and call reports onConfirm, each followed by closing the
                // dialog.
                submitListener.onCancel();
                dialog.cancel();
            }
        });

        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * 用户冻结提示
     *
     * @param activity
     * @param status
     * @param submitListener
     */
    public static void showUserStatusDialog(Activity activity, int status, DialogCallback submitListener) {
        // Non-cancelable full-width notice with one button; its only exit is onConfirm.
        Dialog dialog = new Dialog(activity, R.style.mCoreDimEnabled);
        View contentView = View.inflate(activity, R.layout.layout_userstatus_dialog, null);
        TextView contentTxt = contentView.findViewById(R.id.content);
        // status 1 selects the company message; every other value, including 0 and negative
        // numbers, selects the user message.
        switch (status) {
            case 1:
                contentTxt.setText("该企业因违背平台规则已被冻结，无法聊天。给您带来的不便，深感歉意。");
                break;
            default:
                contentTxt.setText("该用户因违背平台规则已被冻结，无法聊天。给您带来的不便，深感歉意。");
                break;
        }
        TextView sure = contentView.findViewById(R.id.btnSubmit);
        sure.setOnClickListener(v -> {
            submitListener.onConfirm("");
            dialog.cancel();
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
    }


    /**
     * 提现成功
     *
     * @param activity
     * @param submitListener
     * @return
     */
    public static AppCompatDialog createWithdrawSuccessDialog(Context activity, DialogCallback submitListener) {
        // Only builds the dialog from its layout; the caller must call show().
        AppCompatDialog dialog = new AppCompatDialog(activity, R.style.mCoreDimEnabled);
        View contentView = View.inflate(activity, R.layout.dialog_withdraw_success, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // No listener is wired, so an outside touch or the back key are the ways this dialog
        // closes.
        return dialog;
    }


    //简历投递提醒

    public static void showCompanyCvRemindDialog(Activity activity, String userName, DialogCallback callback) {
        // Non-cancelable full-width reminder whose message starts with the caller's userName.
        Dialog dialog = new Dialog(activity, R.style.mCoreDimEnabled);
        View contentView = View.inflate(activity, R.layout.layout_companycvremind_dialog, null);
        TextView userNameTxt = contentView.findViewById(R.id.userName);
        // userName is joined as is; a null name gives text starting with "null".
        userNameTxt.setText(userName + "刚刚投递了您的职位。请立即查看并处理。3天内未标记简历状态，将自动失效哦。");
        TextView cancle = contentView.findViewById(R.id.cancle);
        TextView sure = contentView.findViewById(R.id.btnSubmit);
        cancle.setOnClickListener(v -> {
            callback.onCancel();
            dialog.cancel();
        });
        sure.setOnClickListener(v -> {
            callback.onConfirm("");
            dialog.cancel();
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
    }

    //自动投递

    public static void showAutoDeliveryDialog(Activity activity, String content, DialogCallback callback) {
        // Non-cancelable full-width prompt showing the fixed text from its layout; the two buttons
        // report onCancel or onConfirm.
        Dialog dialog = new Dialog(activity, R.style.mCoreDimEnabled);
        View contentView = View.inflate(activity, R.layout.layout_autodelivery_dialog, null);
        TextView cancle = contentView.findViewById(R.id.cancle);
        TextView sure = contentView.findViewById(R.id.btnSubmit);
        cancle.setOnClickListener(v -> {
            callback.onCancel();
            dialog.cancel();
        });
        sure.setOnClickListener(v -> {
            callback.onConfirm("");
            dialog.cancel();
        });
        dialog.setContentView(contentView);
        // As in the other non-cancelable dialogs, only the two buttons can close it, so each
        // showing ends in exactly one callback.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);
    }

}
