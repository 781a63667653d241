/*
 * Holds the base URLs for the app's network layer as compile-time interface constants.
 */
package com.welnonia.mvp.model.api;

public interface Api {
    String APP_DOMAIN = "https://apiv2.shop.example";
    String H5_API_DOMAIN = "https://static.shop.example";
    String H5_WE_CHAT = "https://uapp.shop.example";
    String APP_JAVA_WHITE_DOMAIN = "https://api4j.shop.example";
}
