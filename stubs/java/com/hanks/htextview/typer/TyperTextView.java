// Stand-in for HTextView's TyperTextView: types text one character every 50 ms.
package com.hanks.htextview.typer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class TyperTextView extends AppCompatTextView {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TyperTextView(Context context) {
        super(context);
    }

    public TyperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        handler.removeCallbacksAndMessages(null);
        setText("");
        if (text == null || text.length() == 0) {
            return;
        }
        CharSequence full = text;
        handler.postDelayed(new Runnable() {
            int shown = 0;

            @Override
            public void run() {
                setText(full.subSequence(0, ++shown));
                if (shown < full.length()) {
                    handler.postDelayed(this, 50);
                }
            }
        }, 50);
    }
}
