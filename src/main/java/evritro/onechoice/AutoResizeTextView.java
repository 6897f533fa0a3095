package evritro.onechoice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text shrinks to fit its box.
 */
public class AutoResizeTextView extends TextView
{
	public AutoResizeTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Uniform auto-sizing scales the text evenly to fit the view's width and height.
		setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_UNIFORM);
	}
}
