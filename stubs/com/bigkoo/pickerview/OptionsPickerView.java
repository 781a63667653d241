// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves; written from its callers here.
package com.bigkoo.pickerview;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/** Up to three linked wheels: the second lists the items of the first's pick, the third those of the second's. */
public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;
    private int select1, select2, select3;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.title);
        listener = builder.listener;
        for (int i = 0; i < 3; i++) {
            wheels[i] = addWheel();
            // NumberPicker has text colour and size setters only from API 29, so on older systems
            // this stub drops these builder settings, while the library's own wheel applies them
            // on any version.
            if (builder.textColorCenter != null && Build.VERSION.SDK_INT >= 29) {
                wheels[i].setTextColor(builder.textColorCenter);
            }
            if (builder.contentTextSize > 0 && Build.VERSION.SDK_INT >= 29) {
                wheels[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        builder.contentTextSize, context.getResources().getDisplayMetrics()));
            }
        }
        wheels[0].setOnValueChangedListener((p, oldVal, newVal) -> refresh(newVal, 0, 0));
        wheels[1].setOnValueChangedListener((p, oldVal, newVal) -> refresh(wheels[0].getValue(), newVal, 0));
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        refresh(select1, select2, select3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        select1 = option1;
        select2 = option2;
        select3 = option3;
        if (items1 != null) {
            refresh(option1, option2, option3);
        }
    }

    private void refresh(int option1, int option2, int option3) {
        fill(wheels[0], items1, option1);
        List<?> level2 = child(items2, wheels[0].getValue());
        fill(wheels[1], level2, option2);
        fill(wheels[2], child(child(items3, wheels[0].getValue()), wheels[1].getValue()), option3);
    }

    private static <L> L child(List<? extends L> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    private static void fill(NumberPicker wheel, List<?> items, int select) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        String[] names = new String[items == null || items.isEmpty() ? 1 : items.size()];
        for (int i = 0; i < names.length; i++) {
            Object item = items == null || items.isEmpty() ? "" : items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(0, Math.min(select, names.length - 1)));
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private Integer textColorCenter;
        private int contentTextSize;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /** Kept for the callers: the platform wheel draws its own divider. */
        public Builder setDividerColor(int dividerColor) {
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int sp) {
            this.contentTextSize = sp;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
