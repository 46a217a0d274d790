/*
 * Builds a vertical stack of rows, six equal-width swatches per row, one for each entry in COLORS
 * and tagged with its colour. A tap reads the tag and calls setColor, which stores the colour and
 * redraws every swatch, framing the one that matches; the first colour is selected at
 * construction.
 */
package com.dordalor.mail.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of colour swatches; a tap selects one (framed). getColor() is the selected colour.
 */
public class ColorPicker extends LinearLayout {
    public static final int[] COLORS = {
            0xff0066cc, 0xff3399ff, 0xff009999, 0xff339933, 0xff99cc00, 0xffffcc00,
            0xffff8800, 0xffcc3300, 0xffcc0066, 0xff9933cc, 0xff666666, 0xff000000
    };
    private static final int PER_ROW = 6;

    private final List<View> mSwatches = new ArrayList<>();
    private int mColor;

    public ColorPicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp scaled to pixels, e.g. density 2 gives 80 px high swatches with 8 px
        // margins and 16 px padding.
        int size = (int) (40 * density);
        int margin = (int) (4 * density);
        setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        LinearLayout row = null;
        for (int i = 0; i < COLORS.length; i++) {
            // A new row starts at every sixth index, so the twelve colours fill two rows of six.
            if (i % PER_ROW == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            View swatch = new View(context);
            swatch.setTag(COLORS[i]);
            swatch.setOnClickListener(view -> setColor((Integer) view.getTag()));
            // Width 0 with weight 1 splits each row evenly among its swatches.
            LayoutParams params = new LayoutParams(0, size, 1f);
            params.setMargins(margin, margin, margin, margin);
            row.addView(swatch, params);
            mSwatches.add(swatch);
        }
        setColor(COLORS[0]);
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
        int frame = (int) (3 * getResources().getDisplayMetrics().density);
        for (View swatch : mSwatches) {
            int swatchColor = (Integer) swatch.getTag();
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(swatchColor);
            // A colour not in COLORS frames no swatch, yet getColor still returns it.
            if (swatchColor == color) {
                // The frame is white around black and black around every other colour, so it stays
                // visible.
                drawable.setStroke(frame, 0xff000000 == color ? 0xffffffff : 0xff000000);
            }
            swatch.setBackground(drawable);
        }
    }

}
