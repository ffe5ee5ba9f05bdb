/*
 * Reply shape shared by the personal-centre requests: a status code and a payload of type T, plus
 * the User and Version payloads those requests carry.
 */
package com.belrelor.shoppingguide.page.index.personal.bean;

/**
 * 个人中心接口的回复：user/info（User）、app/versions（old / pro 的 Version）、app/links（链接）。
 */
public class ResponsePersonal<T> {

    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public static class User {
        private String name;
        /**
         * Text exactly as the server sends it; the screen shows it unchanged as the saved amount.
         */
        private String money_saved;

        public String getName() {
            return name;
        }

        public String getMoneySaved() {
            return money_saved;
        }
    }

    /**
     * name titles both the download and the version row, url is the package to download, and
     * remind and notification fill the row's other texts.
     */
    public static class Version {
        private String name;
        private String remind;
        private String notification;
        private String url;

        public String getName() {
            return name;
        }

        public String getRemind() {
            return remind;
        }

        public String getNotification() {
            return notification;
        }

        public String getUrl() {
            return url;
        }
    }
}
