package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打电话
 */
public class IntentHelper {

    /**
     * @param action Intent.ACTION_CALL 直接拨打，Intent.ACTION_DIAL 打开拨号盘
     */
    public static void callPhone(Context context, String action, String phone) {
        Intent intent = new Intent(action, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
