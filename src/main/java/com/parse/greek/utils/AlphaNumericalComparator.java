/*
 * Sorts strings so that numbers inside them compare by value rather than by character, putting
 * "file9" before "file10". partsOf splits each string into runs of text and digits. compare then
 * walks both run lists together and decides at the first pair that differs. If every pair matches,
 * the string that has runs left over sorts later.
 */
package com.parse.greek.utils;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class AlphaNumericalComparator implements Comparator<String> {

    // Splits the input into alternating runs of non-digits (String) and digits (Integer).
    private List<Object> partsOf (String input) {

        List<Object> parts = new LinkedList<>();
        boolean currentIsNumeric = false;
        int currentStart = 0;
        // The loop has no bound so that it can go one step past the end, which stores the last run
        // when i equals the length.
        for (int i = 0; ; i++) {
            boolean atEnd = i >= input.length();

            // A run ends at the end of the input or where digit and non-digit switch. Because the
            // scan starts in text mode, a leading digit gives an empty first run, which the check
            // below skips. For "ab12", "ab" is stored as a String at i=2 and 12 as an Integer at
            // i=4.
            if (atEnd || Character.isDigit(input.charAt(i)) != currentIsNumeric) {
                if (i > currentStart) {
                    String part = input.substring(currentStart, i);
                    Object aPart = part;

                    if(currentIsNumeric){
                        aPart = Integer.valueOf(part);
                    }
                    parts.add(aPart);
                    currentStart = i;
                }
                if (atEnd) {
                    break;
                }
                currentIsNumeric = !currentIsNumeric;
            }
        }
        return parts;
    }

    @Override
    public int compare(String arg0, String arg1) {
        List<Object> parts0 = partsOf(arg0);
        List<Object> parts1 = partsOf(arg1);

        int result;
        while (!parts0.isEmpty() && !parts1.isEmpty()) {
            // Taking from the front of a LinkedList costs constant time, and it keeps both run
            // lists in step.
            Object part0 = parts0.remove(0);
            Object part1 = parts1.remove(0);

            if(part0 instanceof Integer && part1 instanceof Integer ) {
                int value0 = (Integer) part0;
                int value1 = (Integer) part1;

                result = Integer.compare(value0, value1);
                if (result != 0) {
                    return result;
                }
                
            }else if(part0 instanceof String && part1 instanceof String) {
                String string0 = (String) part0;
                String string1 = (String) part1;

                result = string0.compareTo(string1);
                if (result != 0) {
                    return result;
                }
            }else if(part0 instanceof String){
                return +1;
            }else {
                return -1;
            }
        }

        // When all shared runs are equal, the longer run list sorts after, so "a1" comes before
        // "a1b". Two empty strings give 0.
        if (parts0.isEmpty() && parts1.isEmpty()) {
            return 0;
        }
        if (!parts0.isEmpty()) {
            return +1;
        }
        return -1;
    }
}
