// Stand-in for the Tencent IM SDK's custom element (the IM SDK is not served): the app's cards
// travel as JSON bytes in it.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
