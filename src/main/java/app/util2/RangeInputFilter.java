/*
 * Limits a text field to whole numbers between minValue and maxValue. It checks the text each edit
 * would produce and refuses the edit when that text is out of range or not a number.
 */
package app.util2;

import android.text.InputFilter;
import android.text.Spanned;

public class RangeInputFilter implements InputFilter {
    public int minValue;
    public int maxValue;

    public RangeInputFilter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.toString();
        String currentText = dest.toString();
        StringBuilder resultText;
        if(dstart==0 && "0".equals(source)){
        }
        // The candidate is the old text with the span from dstart to dend replaced by the input:
        // for old text 12, typing 5 at the end gives 125, which is refused when maxValue is 100.
        resultText = new StringBuilder();
        resultText.append(currentText.substring(0, dstart))
                .append(input)
                .append(currentText.substring(dend, currentText.length()));
        try {
            if(Integer.parseInt(resultText.toString())>maxValue){
                return "";
            }
            // Values below minValue are refused only once they have as many digits as minValue:
            // with a minimum of 10, a lone 5 is allowed while typing.
            if(Integer.parseInt(resultText.toString())<minValue
                    && resultText.length()>=String.valueOf(minValue).length()){
                return "";
            }
        }catch (Exception e){
            // Returning an empty string leaves a deletion as it is, so the field can still be
            // cleared; typed non-digits are dropped.
            return "";
        }
        if(("").equals(source.toString())){
            return "";
        }
        return ""+Integer.parseInt(source.toString());

    }
}
