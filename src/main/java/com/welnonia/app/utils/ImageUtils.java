package com.welnonia.app.utils;

/**
 * The app's image loading lives in mvp.common.util.ImageUtils; callers reach it under this name.
 */
public class ImageUtils extends com.welnonia.mvp.common.util.ImageUtils {
}
