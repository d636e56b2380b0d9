/*
 * Reports a received push message by starting a service in MCS_PACKAGE with the app's package, the
 * message ID and a fixed type code.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class PushStatistics {

    private static final String RECEIVE_ACTION = "com.coloros.mcssdk.action.RECEIVE_SDK_MESSAGE";
    private static final String MCS_PACKAGE = "com.coloros.mcs";
    private static final String TYPE_KEY = "type";

    public  void reportMessage(Context context, String messageID){
        // Runs outside the try, so anything it throws reaches the caller.
        PackageChecker.check(context.getPackageName(), MCS_PACKAGE);
        try {

            Intent intent = new Intent();
            intent.setAction(RECEIVE_ACTION);
            intent.setPackage(MCS_PACKAGE);
            intent.putExtra("appPackage", context.getPackageName());
            intent.putExtra("messageID", messageID);
            intent.putExtra(TYPE_KEY, 12312);
            context.startService(intent);

        } catch (Exception e) {
            // Any Exception while building or starting the service is logged at debug level and
            // not rethrown.
            LogUtil.d("statisticMessage--Exception" +  e.getMessage());
        }
    }
}
