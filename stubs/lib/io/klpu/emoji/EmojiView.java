package io.klpu.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the io.klpu emoji keyboard view: a grid of the Unicode emoticons (U+1F600 to
 * U+1F64F) above a back-space key. A tapped emoji is passed to the listener as its code point in
 * lower-case hex (for example "1f600"); the back-space key asks the listener to delete one
 * character.
 */
public class EmojiView extends LinearLayout {

    /** Hears the keyboard: a() for back-space, a(code) for a tapped emoji. */
    public interface c {
        void a();

        void a(String code);
    }

    private static final int FIRST = 0x1F600;

    private c listener;

    public EmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        List<String> emoji = new ArrayList<>();
        for (int cp = FIRST; cp <= 0x1F64F; cp++) {
            emoji.add(new String(Character.toChars(cp)));
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth((int) (48 * getResources().getDisplayMetrics().density));
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, emoji));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.a(Integer.toHexString(FIRST + position));
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        TextView backSpace = new TextView(context);
        backSpace.setText("\u232B");
        backSpace.setGravity(Gravity.CENTER);
        backSpace.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
        backSpace.setOnClickListener(v -> {
            if (listener != null) {
                listener.a();
            }
        });
        addView(backSpace, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEventListener(c listener) {
        this.listener = listener;
    }
}
