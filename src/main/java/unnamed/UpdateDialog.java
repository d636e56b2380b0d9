package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;

import in.mc.recruit.R;
import in.mc.recruit.sign.update.UpdateResponse;

/**
 * 新版本提示：显示版本号与更新说明，"立即更新" 用浏览器打开下载地址。
 */
public class UpdateDialog {
    private final Activity activity;

    public UpdateDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(final UpdateResponse info) {
        final AppCompatDialog dialog = new AppCompatDialog(activity, R.style.dialog);
        View contentView = View.inflate(activity, R.layout.dialog_update_layout, null);
        TextView title = contentView.findViewById(R.id.updateTitle);
        TextView content = contentView.findViewById(R.id.updateContent);
        TextView cancel = contentView.findViewById(R.id.cancel);
        TextView sure = contentView.findViewById(R.id.sure);
        title.setText("发现新版本 " + (info.getNewversion() == null ? "" : info.getNewversion()));
        content.setText(info.getReleasenote());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtils.isEmpty(info.getDownloadurl())) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getDownloadurl())));
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
