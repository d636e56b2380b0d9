// Stand-in for the Tencent IM SDK's TIMUserProfile (the IM SDK is not served): a user's profile
// fields under the SDK's keys ("Tag_Profile_IM_Nick", "Tag_Profile_IM_Image", ...).
package com.tencent.imsdk;

import java.util.HashMap;
import java.util.Map;

public class TIMUserProfile {
    final Map<String, Object> fields = new HashMap<>();

    public String getNickName() {
        return text("Tag_Profile_IM_Nick");
    }

    public String getFaceUrl() {
        return text("Tag_Profile_IM_Image");
    }

    private String text(String key) {
        Object v = fields.get(key);
        return v == null ? "" : String.valueOf(v);
    }
}
