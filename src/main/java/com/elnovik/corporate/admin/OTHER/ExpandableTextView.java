/*
 * A TextView that shortens long text to a set number of characters plus a SEE MORE marker, and
 * opens a dialog with the full text when tapped. Every setText and setTrimLength call recomputes
 * the shortened copy from originalText, and the view always displays that copy. The full text
 * appears only in the ExpendTextShow dialog.
 */
package com.elnovik.corporate.admin.OTHER;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elnovik.corporate.PratinidhiTesting.R;
import com.elnovik.dialog.ExpendTextShow;

import java.util.List;

public class ExpandableTextView extends TextView{
    private static final int DEFAULT_TRIM_LENGTH = 100;
    private static final String ELLIPSIS = ".....SEE MORE";

    private  String content;

    private List movieItems;

    CharSequence originalText;
    CharSequence trimmedText;
    private BufferType bufferType;

    boolean trim = true;
    /**
     * Read from the trimLength XML attribute, with a default of 100.
     */
    private int trimLength;

    private Context context;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        this.trimLength = typedArray.getInt(R.styleable.ExpandableTextView_trimLength, DEFAULT_TRIM_LENGTH);
        typedArray.recycle();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim flips on each tap, but setText() always displays trimmedText, so the view
                // itself does not change.
                trim = !trim;
                // The dialog opens only when trimming produced a different value. Text that is
                // short enough leaves trimmedText as the very object originalText.
                if(!trimmedText.equals(originalText))
                    showDialog();
                requestFocusFromTouch();
            }

        });
    }

    private CharSequence getDisplayableText() {
        return trim ? trimmedText : originalText;
    }

    /**
     * For example, with trimLength 100 a 250-character text becomes its first 101 characters
     * followed by .....SEE MORE. Text of 100 characters or fewer is returned unchanged.
     */
    private CharSequence getTrimmedText(CharSequence text) {
        if (originalText != null && originalText.length() > trimLength) {
            return new SpannableStringBuilder(originalText, 0, trimLength +1).append(ELLIPSIS);
        } else {
            return originalText;
        }
    }

    public CharSequence getOriginalText() {
        return originalText;
    }

    public int getTrimLength() {
        return trimLength;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // originalText must be assigned before getTrimmedText runs, because that method reads the
        // field and ignores its argument.
        originalText = text;
        trimmedText = getTrimmedText(text);
        bufferType = type;
        setText();
    }

    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        trimmedText = getTrimmedText(originalText);
        setText();
    }

    private void setText() {
        super.setText(trimmedText, bufferType);
    }

    final void showDialog(){
        new ExpendTextShow(context,getOriginalText().toString()).show();
    }
}
