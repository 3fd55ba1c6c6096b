/**
 * Stand-in for the scan-frame overlay view of the scanner UI library (a renderer, not available
 * here): a plain View that draws nothing.
 */
package com.king.view.viewfinderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
