package com.dj.basemodule.base;

import java.io.Serializable;
import java.util.List;

/**
 * 接口返回的统一结构：code、msg、data（列表）、total、extra。
 */
public class ApiResult<T> implements Serializable {
    private int code;
    private String msg;
    private List<T> data;
    private int total;
    private String extra;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "ApiResult{code=" + code + ", msg='" + msg + "', data=" + data + ", total=" + total
                + ", extra='" + extra + "'}";
    }
}
