/*
 * Spinner that registers itself as its own selection listener and adds a second listener slot that
 * setSelection fires even when the position is unchanged. While that slot is set, each selection
 * event restyles the shown item text in white with the typeface from FontProvider.
 */
package org.evriro.android.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import unnamed.FontProvider;

public class SuperSpinner extends Spinner implements AdapterView.OnItemSelectedListener {

	private AdapterView.OnItemSelectedListener unchangedListener;

	public SuperSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnItemSelectedListener(this);
	}

	@Override
	public void setSelection(int position) {
		super.setSelection(position);
		if (unchangedListener != null) {
			// Called directly with a null view and id 0, so it runs on every setSelection call,
			// not only when the selection changes.
			unchangedListener.onItemSelected(this, null, position, 0);
		}
	}

	public void setOnItemSelectedEvenIfUnchangedListener(
			AdapterView.OnItemSelectedListener listener) {
		unchangedListener = listener;
    }

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
		if (unchangedListener != null) {
			TextView text = (TextView) parent.getChildAt(0);
			if (text != null) {
				text.setTextColor(0xFFFFFFFF);
				text.setTypeface(FontProvider.getTypeface(getContext()));
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
