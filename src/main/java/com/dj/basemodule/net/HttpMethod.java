/*
 * Eight request kinds, declared without fields or methods, for callers.
 */
package com.dj.basemodule.net;

public enum HttpMethod {
    GET, POST,POST_RAW, PUT,PUT_RAW,DELETE,UPLOAD,TOCERTIFICAT
}
