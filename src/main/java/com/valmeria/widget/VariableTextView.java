/*
 * Restyles a text view from AppConfig values when it is inflated from a layout. Both constructors
 * run the same styling step after the superclass has applied the XML attributes, so the configured
 * color replaces the layout's and the configured size offset is added to the layout's size.
 */
package com.valmeria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.valmeria.R;
import com.valmeria.util.AppConfig;

public class VariableTextView extends TextView {

    public VariableTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyTextStyle(context);
    }

    public VariableTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyTextStyle(context);
    }

    private void applyTextStyle(final Context context) {

        // text size
        float newTextSize = getTextSize() / getResources().getDisplayMetrics().scaledDensity + AppConfig.textSize;
        // getTextSize returns pixels, so dividing by scaledDensity gives sp, the unit
        // setTextSize(float) expects; e.g. 24px at scaledDensity 2 is 12sp, plus a configured 2
        // gives 14sp.
        setTextSize(newTextSize);

        // text color
        String textColor = AppConfig.textColorName;
        // Any name not listed falls back to black, the same as "black".
        if(textColor.equals("black")) {
            setTextColor(context.getResources().getColor(R.color.black));
        } else if(textColor.equals("blackishGreen")) {
            setTextColor(context.getResources().getColor(R.color.green));
        } else if(textColor.equals("brilliantGreen")) {
            setTextColor(context.getResources().getColor(R.color.brillGreen));
        } else if(textColor.equals("purple")) {
            setTextColor(context.getResources().getColor(R.color.purple));
        } else if(textColor.equals("blue")) {
            setTextColor(context.getResources().getColor(R.color.darkBlue));
        } else {
            setTextColor(context.getResources().getColor(R.color.black));
        }

    }


}
