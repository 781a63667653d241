// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves; written from its callers here.
package com.bigkoo.pickerview.model;

/** An option item's text on the wheel; items that do not implement it show their toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}
