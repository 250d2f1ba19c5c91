/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a small working options picker, a
 * dialog with one list per wheel (tap an item to turn that wheel) and a confirm button.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final ListView[] wheels = new ListView[3];
    private final int[] selected = new int[3];
    private final OnOptionsSelectChangeListener changeListener;

    public OptionsPickerView(Context context, final OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener) {
        this.changeListener = changeListener;
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int wheel = i;
            wheels[i] = new ListView(context);
            wheels[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            wheels[i].setOnItemClickListener((parent, view, position, id) -> select(wheel, position));
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, 600, 1f));
        }
        root.addView(row);
        final Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (selectListener != null) selectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        });
        root.addView(confirm);
        dialog.setContentView(root);
    }

    /** The lists of the three wheels (the second and third show what the app sets for the current choice). */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        fill(0, options1Items);
        fill(1, options2Items);
        fill(2, options3Items);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        for (int i = 0; i < 3; i++) if (wheels[i].getAdapter() != null) wheels[i].setItemChecked(selected[i], true);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private void fill(int wheel, List<T> items) {
        List<String> texts = new ArrayList<String>();
        if (items != null) for (T item : items) texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        wheels[wheel].setAdapter(new ArrayAdapter<String>(dialog.getContext(), android.R.layout.simple_list_item_single_choice, texts));
        if (selected[wheel] < texts.size()) wheels[wheel].setItemChecked(selected[wheel], true);
    }

    private void select(int wheel, int position) {
        selected[wheel] = position;
        // Turning a wheel resets the wheels after it to index 0 here, unlike Android-PickerView's
        // setNPicker, whose wheels turn independently and report the others' current positions.
        if (wheel == 0) selected[1] = 0;
        if (wheel <= 1) selected[2] = 0;
        if (changeListener != null) changeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
    }
}
