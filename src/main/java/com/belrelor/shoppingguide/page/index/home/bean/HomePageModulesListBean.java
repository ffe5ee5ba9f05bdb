/*
 * Groups one home-page module: a list of its data items, one HomePageModulesInfoBean holding its
 * display settings, and a name and a type string.
 */
package com.belrelor.shoppingguide.page.index.home.bean;

import java.util.List;

public class HomePageModulesListBean {

    /**
     * No field here has an initialiser, so module_data, module_info and both strings stay null
     * until their setters run.
     */
    private List<HomePageModulesDataBean> module_data;
    private HomePageModulesInfoBean module_info;

    // 模块名称
    private String module_name;
    private String module_type;


    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    /**
     * The list reference is stored as passed, so later changes to the caller's list show through
     * getModule_data.
     */
    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }
}
