/*
 * Maps each HttpMethod constant to a case number from 1 to 7 for a switch. Because the array is
 * sized by values().length and indexed by ordinal, a method's slot holds its case number. For
 * example, if GET has ordinal 0, then METHOD_CASE_INDEX[0] is 7. A constant that is not listed
 * keeps the value 0.
 */
package app.repository;

import app.network.api.HttpMethod;

// Case indices used when switching over the request method
public class HttpMethodSwitchMap {
    public static final int[] METHOD_CASE_INDEX = new int[HttpMethod.values().length];

    static {
        // Each assignment catches NoSuchFieldError, so a constant that is missing at run time
        // leaves its slot at 0 instead of failing class initialization.
        try {
            METHOD_CASE_INDEX[HttpMethod.POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            METHOD_CASE_INDEX[HttpMethod.POST_FORM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            METHOD_CASE_INDEX[HttpMethod.POST_JSON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            METHOD_CASE_INDEX[HttpMethod.PUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            METHOD_CASE_INDEX[HttpMethod.DELETE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            METHOD_CASE_INDEX[HttpMethod.PATCH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            METHOD_CASE_INDEX[HttpMethod.GET.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
