package com.welnonia.di;

/**
 * 接口中的变量都是 public static final的。所以访问这些变量时加不加修饰符都可以
 */
public interface RefreshType {
    //默认加载
    int FIRST_LOAD = 0;
    //上拉加载
    int LOAD_MORE = 1;
    //下拉刷新
    int PULL_TO_REFRESH = 2;
}
