/*
 * Binds SignInActivity's views and click handlers with Butter Knife helpers. The constructor looks
 * up each required view in the source hierarchy and assigns typed references to the activity's
 * fields. It also attaches debouncing click listeners that forward to activity methods. Each
 * clickable view is also kept in this object so unbind can detach its listener. Call unbind once,
 * after construction; it clears the activity's fields and these references.
 */
package in.mc.recruit.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class SignInActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the binding as cleared.
     */
    private SignInActivity target;

    /**
     * Kept so unbind can remove listeners, since mBtnToLoginIn has no field on the activity
     * through which it could be reached.
     */
    private View viewSendCode;
    private View viewUserProtocol;
    private View viewCheck;
    private View viewUserPrivacy;
    private View viewToLoginIn;

    @UiThread
    public SignInActivity_ViewBinding(SignInActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        this.target = target;

        View view;
        target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.mEditPhone, "field 'mEditPhone'", EditText.class);
        target.mEditPhoneCode = Utils.findRequiredViewAsType(source, R.id.mEditPhoneCode, "field 'mEditPhoneCode'", EditText.class);
        // Looked up untyped and then cast, rather than with findRequiredViewAsType, because the
        // same view also receives a listener; the description string names what is bound for the
        // helper's failure message.
        view = Utils.findRequiredView(source, R.id.mBtnSendCode, "field 'mBtnSendCode' and method 'OnSendCodeClick'");
        target.mBtnSendCode = Utils.castView(view, R.id.mBtnSendCode, "field 'mBtnSendCode'", Button.class);
        viewSendCode = view;
        // The debouncing listener drops clicks that arrive before the previous one is handled, so
        // a double tap does not call OnSendCodeClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnSendCodeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.userprotocol, "field 'userprotocol' and method 'OnUserProtocolClick'");
        target.userprotocol = Utils.castView(view, R.id.userprotocol, "field 'userprotocol'", TextView.class);
        viewUserProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnUserProtocolClick();
            }
        });
        target.AppTitle = Utils.findRequiredViewAsType(source, R.id.AppTitle, "field 'AppTitle'", TextView.class);
        view = Utils.findRequiredView(source,R.id.ivCheck,"field 'ivCheck' and method 'onClick'");
        target.ivCheck = Utils.castView(view,R.id.ivCheck,"field 'ivCheck'",ImageView.class);
        viewCheck = view;
        // ivCheck and userPrivacy both forward to the same onClick with the clicked view, so the
        // activity must tell them apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source,R.id.userPrivacy,"field 'userPrivacy' and method 'onClick'");
        target.userPrivacy = Utils.castView(view,R.id.userPrivacy,"field 'userPrivacy'",TextView.class);
        viewUserPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound only for its click; no activity field is assigned for this view.
        view = Utils.findRequiredView(source, R.id.mBtnToLoginIn, "method 'OnSignInClick' and method 'OnUserAgreementClick'");
        viewToLoginIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {
                // Each click runs OnSignInClick and then OnUserAgreementClick, in that order.
                target.OnSignInClick();
                target.OnUserAgreementClick();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        SignInActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mEditPhone = null;
        target.mEditPhoneCode = null;
        target.mBtnSendCode = null;
        target.userprotocol = null;
        target.AppTitle = null;
        target.ivCheck = null;
        target.userPrivacy = null;


        // Removing each listener drops the anonymous listener's captured reference to the
        // activity.
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewUserProtocol.setOnClickListener(null);
        viewUserProtocol = null;
        viewCheck.setOnClickListener(null);
        viewCheck = null;
        viewUserPrivacy.setOnClickListener(null);
        viewUserPrivacy = null;
        viewToLoginIn.setOnClickListener(null);
        viewToLoginIn = null;
    }
}
