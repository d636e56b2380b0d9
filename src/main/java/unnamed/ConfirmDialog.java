/*
 * Builds a themed dialog with one button from the yes_dialog layout. The Builder collects a
 * message or custom content view, plus optional positive button text and a listener. create() then
 * inflates the layout, wires the button and the content, and returns the dialog without showing
 * it. A message takes precedence over a custom view, and when both are null the layout's own
 * content stays.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;

public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    public ConfirmDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String message;
        private View contentView;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call inflates a new layout and builds a new dialog from the current Builder fields,
         * so one Builder can produce several independent dialogs.
         */
        public ConfirmDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ConfirmDialog dialog = new ConfirmDialog(context, R.style.MyDialog);
            View layout = inflater.inflate(R.layout.yes_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // With no button text the positive button is hidden. With text but no listener the
            // button is shown but gets no click handler here.
            if (positiveText != null) {
                ((Button) layout.findViewById(R.id.positiveButton))
                        .setText(positiveText);
                if (positiveListener != null) {
                    ((Button) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    // Reports the click to the VdsAgent analytics hook first, then
                                    // passes the dialog and BUTTON_POSITIVE to the caller's
                                    // listener.
                                    VdsAgent.onClick(this, v);
                                    positiveListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }

            // A non-null message wins even if a custom view was also set; the custom view replaces
            // the children of the content container only when the message is null.
            if (message != null) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(contentView, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
            }
            dialog.setContentView(layout);
            return dialog;
        }

        public Builder setCustomView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setMessageResId(int messageId) {
            // The cast requires the resource text to be a plain String; a styled resource returns
            // a different CharSequence type and the cast fails.
            this.message = (String) context.getText(messageId);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonResId(int textId,
                                              DialogInterface.OnClickListener listener) {
            // Same requirement as setMessageResId: the text resource must resolve to a plain
            // String for the cast to succeed.
            this.positiveText = (String) context.getText(textId);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }
    }
}
