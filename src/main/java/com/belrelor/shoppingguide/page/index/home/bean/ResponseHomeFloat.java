/*
 * Reply to the floating-window request: a status code plus a data block holding the picture and
 * the link. There are no setters, and IndexHomePresenter reads only the link.
 */
package com.belrelor.shoppingguide.page.index.home.bean;

/**
 * 首页悬浮窗：pic 为图片，url 为点击打开的链接。
 */
public class ResponseHomeFloat {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }
}
