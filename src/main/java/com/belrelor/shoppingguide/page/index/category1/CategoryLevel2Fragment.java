package com.belrelor.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.belrelor.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

/**
 * 分类页的一页：一个一级分类的标题行、轮播行和二级分类。
 */
public class CategoryLevel2Fragment extends Fragment {

    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base base) {
        Bundle args = new Bundle();
        args.putSerializable("category", base);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }
}
