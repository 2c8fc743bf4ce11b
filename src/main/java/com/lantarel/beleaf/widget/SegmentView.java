/*
 * Builds a row of up to six equal-width text segments from an array of titles and keeps at most
 * one of them selected. initWithTitles creates all six TextViews and styles them alike. It adds
 * only as many views as there are titles and gives each added view a click handler. A click clears
 * the other five, records the index in currentSelectPosition and reports it to the registered
 * listener. setSelectedIndex does the same from code, and index -1 clears every segment.
 * setSegmentText and setSegmentTextSize write to the six fields directly, so initWithTitles must
 * run before them.
 */
package com.lantarel.beleaf.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lantarel.beleaf.R;

/**
 * 分段视图
 */
public class SegmentView extends LinearLayout {
    /**
     * All six segments exist after initWithTitles, even when fewer are shown, and every selection
     * change updates all six whether or not they were added to the layout.
     */
    private TextView textView1, textView2, textView3, textView4, textView5, textView6;
    /**
     * Receives both user clicks and setSelectedIndex changes; it may be null, and each notifying
     * site checks for that before calling it.
     */
    private onSegmentViewClickListener listener;
    /**
     * Zero-based index of the selected segment, or -1 after setSelectedIndex(-1); clicks and
     * setSelectedIndex write it, and initWithTitles leaves it as it was.
     */
    private int currentSelectPosition = 0;

    public SegmentView(Context context) {
        super(context);
    }

    public SegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Converts density-independent pixels to pixels, adding 0.5 before the int cast so positive
     * results round to nearest instead of down: 11 dp at density 1.5 is 16.5, plus 0.5 gives 17.0,
     * so 17 rather than 16.
     */
    private static int dp2Px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns the index stored by the last click or setSelectedIndex call, read from the field
     * rather than from the views' selected flags.
     */
    public int getCurrentSelectPosition() {
        return currentSelectPosition;
    }

    /**
     * setAutoSizeTextTypeWithDefaults exists only from API level 26, and the annotation stops lint
     * from flagging those calls in initWithTitles.
     */
    @SuppressLint("NewApi")
    public void initWithTitles(String[] titles, int resource) {
        // All six views are built and styled on every call, even when fewer titles are given, so
        // the fields are non-null afterwards and later setters can write to them without checks.
        textView1 = new TextView(getContext());
        textView1.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textView2 = new TextView(getContext());
        textView2.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textView3 = new TextView(getContext());
        textView3.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textView4 = new TextView(getContext());
        textView4.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textView5 = new TextView(getContext());
        textView5.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        textView6 = new TextView(getContext());
        textView6.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM);

        // Zero width with weight 1 splits the row evenly among the segments actually added: three
        // titles give each a third of the width.
        textView1.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        textView2.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        textView3.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        textView4.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        textView5.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        textView6.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // titles must hold at least one entry because the first is read unconditionally; entries
        // past the sixth are ignored.
        textView1.setText(titles[0]);
        if (titles.length > 1) {
            textView2.setText(titles[1]);
        }
        if (titles.length >= 3) {
            textView3.setText(titles[2]);
        }
        if (titles.length >= 4) {
            textView4.setText(titles[3]);
        }
        if (titles.length >= 5) {
            textView5.setText(titles[4]);
        }
        if (titles.length >= 6) {
            textView6.setText(titles[5]);
        }
        // The blue text color list is paired with the round blue background, and any other
        // background resource gets the default text color list; one ColorStateList parsed from
        // that XML is shared by all six views.
        XmlResourceParser parser1 = getResources().getXml(resource == R.drawable.segment_quote_round_blue ? R.drawable.segment_quote_text_color_blue : R.drawable.segment_quote_text_color);
        try {
            ColorStateList csl1 = ColorStateList.createFromXml(getResources(), parser1);
            textView1.setTextColor(csl1);
            textView2.setTextColor(csl1);
            textView3.setTextColor(csl1);
            textView4.setTextColor(csl1);
            textView5.setTextColor(csl1);
            textView6.setTextColor(csl1);
        } catch (Exception e) {
        } finally {
            // If parsing throws, the empty catch leaves the views with their default text color;
            // the parser is closed in either case.
            parser1.close();
        }
        textView1.setGravity(Gravity.CENTER);
        textView2.setGravity(Gravity.CENTER);
        textView3.setGravity(Gravity.CENTER);
        textView4.setGravity(Gravity.CENTER);
        textView5.setGravity(Gravity.CENTER);
        textView6.setGravity(Gravity.CENTER);
        // setPadding takes raw pixels, so this inset does not scale with screen density.
        textView1.setPadding(3, 6, 3, 6);
        textView2.setPadding(3, 6, 3, 6);
        textView3.setPadding(3, 6, 3, 6);
        textView4.setPadding(3, 6, 3, 6);
        textView5.setPadding(3, 6, 3, 6);
        textView6.setPadding(3, 6, 3, 6);
        // Called only after all six views exist, since it writes to every one of them; the size is
        // 25 sp.
        setSegmentTextSize(25);
        textView1.setBackgroundResource(resource);
        textView2.setBackgroundResource(resource);
        textView3.setBackgroundResource(resource);
        textView4.setBackgroundResource(resource);
        textView5.setBackgroundResource(resource);
        textView6.setBackgroundResource(resource);
        // The first segment starts selected. Selection is shown only through each view's selected
        // flag, so text color and background follow whatever states those resources define.
        textView1.setSelected(true);
        // Clearing the old children lets initWithTitles be called again to rebuild the row without
        // stacking duplicate segments.
        removeAllViews();
        setGravity(Gravity.CENTER_VERTICAL);
        addView(textView1);
        if (titles.length > 1) {
            addView(textView2);
        }
        if (titles.length >= 3) {
            addView(textView3);
        }
        if (titles.length >= 4) {
            addView(textView4);
        }
        if (titles.length >= 5) {
            addView(textView5);
        }
        if (titles.length >= 6) {
            addView(textView6);
        }
        invalidate();
        // Each handler ignores a click on the segment that is already selected, so the listener
        // fires only on a change; otherwise it records its index, selects its own view and clears
        // the other five before notifying.
        textView1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textView1.isSelected()) {
                    return;
                }
                currentSelectPosition = 0;
                textView1.setSelected(true);
                textView2.setSelected(false);
                textView3.setSelected(false);
                textView4.setSelected(false);
                textView5.setSelected(false);
                textView6.setSelected(false);
                if (listener != null) {
                    listener.onSegmentViewClick(textView1, 0);
                }
            }
        });
        // Segments beyond the number of titles are never added to the layout, so they get no click
        // handler.
        if (titles.length >= 2) {
            textView2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textView2.isSelected()) {
                        return;
                    }
                    currentSelectPosition = 1;
                    textView2.setSelected(true);
                    textView1.setSelected(false);
                    textView3.setSelected(false);
                    textView4.setSelected(false);
                    textView5.setSelected(false);
                    textView6.setSelected(false);
                    if (listener != null) {
                        listener.onSegmentViewClick(textView2, 1);
                    }
                }
            });
        }
        if (titles.length >= 3) {
            textView3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textView3.isSelected()) {
                        return;
                    }
                    currentSelectPosition = 2;
                    textView3.setSelected(true);
                    textView1.setSelected(false);
                    textView2.setSelected(false);
                    textView4.setSelected(false);
                    textView5.setSelected(false);
                    textView6.setSelected(false);
                    if (listener != null) {
                        listener.onSegmentViewClick(textView3, 2);
                    }
                }
            });
        }
        if (titles.length >= 4) {
            textView4.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textView4.isSelected()) {
                        return;
                    }
                    currentSelectPosition = 3;
                    textView4.setSelected(true);
                    textView1.setSelected(false);
                    textView2.setSelected(false);
                    textView3.setSelected(false);
                    textView5.setSelected(false);
                    textView6.setSelected(false);
                    if (listener != null) {
                        listener.onSegmentViewClick(textView4, 3);
                    }
                }
            });
        }
        if (titles.length >= 5) {
            textView5.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textView5.isSelected()) {
                        return;
                    }
                    currentSelectPosition = 4;
                    textView5.setSelected(true);
                    textView1.setSelected(false);
                    textView2.setSelected(false);
                    textView3.setSelected(false);
                    textView4.setSelected(false);
                    textView6.setSelected(false);
                    if (listener != null) {
                        listener.onSegmentViewClick(textView5, 4);
                    }
                }
            });
        }
        if (titles.length >= 6) {
            textView6.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (textView6.isSelected()) {
                        return;
                    }
                    currentSelectPosition = 5;
                    textView6.setSelected(true);
                    textView1.setSelected(false);
                    textView2.setSelected(false);
                    textView3.setSelected(false);
                    textView4.setSelected(false);
                    textView5.setSelected(false);
                    if (listener != null) {
                        listener.onSegmentViewClick(textView6, 5);
                    }
                }
            });
        }
    }

    /**
     * Only one listener is held: a later call replaces it, and passing null stops notifications.
     */
    public void setOnSegmentViewClickListener(onSegmentViewClickListener onSegmentViewClickListener) {
        listener = onSegmentViewClickListener;
    }

    /**
     * Changes one segment's text. Index 0 to 5 picks the segment, and any other value returns
     * without changing text. The selection stays as it is. It needs initWithTitles to have run
     * first.
     */
    public void setSegmentText(CharSequence text, int index) {
        TextView object;
        if (index == 0) {
            object = textView1;
        } else if (index == 1) {
            object = textView2;
        } else if (index == 2) {
            object = textView3;
        } else if (index == 3) {
            object = textView4;
        } else if (index == 4) {
            object = textView5;
        } else if (index == 5) {
            object = textView6;
        } else {
            return;
        }
        object.setText(text);
    }

    /**
     * Sizes are in scaled pixels, so they follow the user's font scale; initWithTitles must have
     * run first because the fields are null until then.
     */
    public void setSegmentTextSize(int size) {
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView5.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView6.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Selects a segment from code with the same effect as a click, including the listener call,
     * which setSegmentText does not make. -1 clears every segment without notifying, and any index
     * above 5 or below -1 only changes the stored position.
     */
    public void setSelectedIndex(int index) {
        // The position is stored before any check, so it is written even when the call returns
        // early because that segment is already selected.
        currentSelectPosition = index;
        // The null checks let -1 be passed before initWithTitles; the branches for 0 to 5
        // dereference the views and need initWithTitles first.
        if (index == -1) {
            if (textView1 != null) {
                textView1.setSelected(false);
            }
            if (textView2 != null) {
                textView2.setSelected(false);
            }
            if (textView3 != null) {
                textView3.setSelected(false);
            }
            if (textView4 != null) {
                textView4.setSelected(false);
            }
            if (textView5 != null) {
                textView5.setSelected(false);
            }
            if (textView6 != null) {
                textView6.setSelected(false);
            }
        } else if (index == 0) {
            // An already selected segment means no state change and no listener call, the same as
            // the click handler.
            if (textView1.isSelected()) {
                return;
            }
            textView1.setSelected(true);
            textView2.setSelected(false);
            textView3.setSelected(false);
            textView4.setSelected(false);
            textView5.setSelected(false);
            textView6.setSelected(false);
            if (listener != null) {
                listener.onSegmentViewClick(textView1, 0);
            }
        } else if (index == 1) {
            if (textView2.isSelected()) {
                return;
            }
            textView2.setSelected(true);
            textView1.setSelected(false);
            textView3.setSelected(false);
            textView4.setSelected(false);
            textView5.setSelected(false);
            textView6.setSelected(false);
            if (listener != null) {
                listener.onSegmentViewClick(textView2, 1);
            }
        } else if (index == 2) {
            if (textView3.isSelected()) {
                return;
            }
            textView3.setSelected(true);
            textView1.setSelected(false);
            textView2.setSelected(false);
            textView4.setSelected(false);
            textView5.setSelected(false);
            textView6.setSelected(false);
            if (listener != null) {
                listener.onSegmentViewClick(textView3, 2);
            }
        } else if (index == 3) {
            if (textView4.isSelected()) {
                return;
            }
            textView4.setSelected(true);
            textView1.setSelected(false);
            textView2.setSelected(false);
            textView3.setSelected(false);
            textView5.setSelected(false);
            textView6.setSelected(false);
            if (listener != null) {
                listener.onSegmentViewClick(textView4, 3);
            }
        } else if (index == 4) {
            if (textView5.isSelected()) {
                return;
            }
            textView5.setSelected(true);
            textView1.setSelected(false);
            textView2.setSelected(false);
            textView3.setSelected(false);
            textView4.setSelected(false);
            textView6.setSelected(false);
            if (listener != null) {
                listener.onSegmentViewClick(textView5, 4);
            }
        } else if (index == 5) {
            if (textView6.isSelected()) {
                return;
            }
            textView6.setSelected(true);
            textView1.setSelected(false);
            textView2.setSelected(false);
            textView3.setSelected(false);
            textView4.setSelected(false);
            textView5.setSelected(false);
            if (listener != null) {
                listener.onSegmentViewClick(textView6, 5);
            }
        }
    }

    /**
     * Called with the segment view and its zero-based index, 0 to 5, each time the selection moves
     * to a different segment, by click or by setSelectedIndex.
     */
    public interface onSegmentViewClickListener {
        void onSegmentViewClick(View v, int index);
    }
}
