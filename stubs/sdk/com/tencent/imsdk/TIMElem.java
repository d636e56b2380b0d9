// Stand-in for the Tencent IM SDK's message element base (the IM SDK is not served).
package com.tencent.imsdk;

public abstract class TIMElem {
}
