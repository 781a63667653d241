/*
 * Callback that receives an attributes array when one is unchecked or selected.
 */
package com.welnonia.mvp.ui.interf;

public interface SKUInterface {
    void uncheckAttribute(String[] attributes);


    void selectedAttribute(String[] attributes, int position, String skuAttributeId, String skuId,String goods_num);
}
