package com.welnonia.app.config;

import com.ralrifen.bean.State;

/**
 * Values shared across screens while the app runs. CUSTOMPHONE and ABOUTUS come from the server's
 * app config; the city and district names are restored from storage at start.
 */
public class Contants {
    public static String TOKEN = "";
    public static String CUSTOMPHONE = "";
    public static String ABOUTUS = "";
    public static String SELECT_CITY_NAME = "";
    public static String SELECT_DISTRICT_NAME = "";
    public static State.ChildBeanX SELECT_CITY;
}
