/*
 * Groups the external storage read and write permissions so they are requested as one set.
 */
package com.welnonia.mvp.common;

import android.Manifest;

/**
 * Permission groups for PermissionUtils.permission(...).
 */
public class PermissionConstants {
    public static final String[] GROUP_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
