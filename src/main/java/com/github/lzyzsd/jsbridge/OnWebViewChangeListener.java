/*
 * Callback interface that passes a title string through onWevChange.
 */
package com.github.lzyzsd.jsbridge;

public  interface  OnWebViewChangeListener{

    void  onWevChange(String title);
}
