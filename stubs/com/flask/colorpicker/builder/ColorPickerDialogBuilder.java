// Stand-in for the QuadFlask colour picker (not served here): a real dialog that offers
// `density` hues around the colour wheel beside the initial colour, which is chosen at first.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {

    private final AlertDialog.Builder builder;
    private final Context context;
    private int selectedColor;
    private int density = 8;
    private OnColorSelectedListener colorSelectedListener;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int initialColor) {
        selectedColor = initialColor;
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    /**
     * The wheel type is ignored in this stub. In the real library it chooses how the colour wheel
     * is drawn.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        colorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) -> listener.onClick(dialog, selectedColor, new Integer[]{selectedColor}));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    /**
     * This stub builds a row of plain swatch views instead of the library's colour wheel view.
     */
    public AlertDialog build() {
        LinearLayout colors = new LinearLayout(context);
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        colors.addView(swatch(selectedColor, size));
        for (int i = 0; i < density; i++) {
            colors.addView(swatch(Color.HSVToColor(new float[]{360f * i / density, 1f, 1f}), size));
        }
        builder.setView(colors);
        return builder.create();
    }

    private View swatch(int color, int size) {
        View view = new View(context);
        view.setBackgroundColor(color);
        view.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        view.setOnClickListener(v -> {
            selectedColor = color;
            if (colorSelectedListener != null) {
                colorSelectedListener.onColorSelected(color);
            }
        });
        return view;
    }
}
