/*
 * Login reply carrying the user id that the login screen stores as the signed-in state.
 */
package com.belrelor.shoppingguide.page.personal.login;

/**
 * 登录返回的用户。
 */
public class ResponseLogin {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
