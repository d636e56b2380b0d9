// Stand-in for the Tencent IM SDK's TIMManagerExt (the IM SDK is not served): sends one message
// to several users through TIMManager's in-process store, into each one-to-one conversation.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

public class TIMManagerExt {
    private static final TIMManagerExt INSTANCE = new TIMManagerExt();

    private TIMManagerExt() {
    }

    public static TIMManagerExt getInstance() {
        return INSTANCE;
    }

    public void sendMessageToMultiUsers(List<String> identifiers, TIMMessage msg, TIMSendMsgToMultiUserCallback callback) {
        // a failed send's code and text, if any
        final int[] error = {0};
        final String[] desc = {null};
        for (String id : identifiers) {
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, id).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String text) {
                    error[0] = code;
                    desc[0] = text;
                }

                @Override
                public void onSuccess(TIMMessage m) {
                }
            });
        }
        if (callback == null) {
            return;
        }
        if (desc[0] != null) {
            callback.onError(error[0], desc[0], new TIMBatchOprDetailInfo());
        } else {
            callback.onSuccess();
        }
    }
}
