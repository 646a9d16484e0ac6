/*
 * Classifies the stored reading subscription by type and id, with 200 as the boundary between the
 * two id ranges. It also supplies the gift-rule text as styled HTML, taken from an override or a
 * string resource.
 */
package app.reading.lesson;

import android.support.v4.text.HtmlCompat;

import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;

import com.blankj.utilcode.util.SPUtils;

public class ReadingSubscriptionUtil {

    /**
     * Ids up to and including this value fall in the lower range; every check below compares
     * against it.
     */
    public static int subscriptionIdLimit = 200;

    public static boolean isLimitedSubscription() {
        SPUtils prefs = SPUtils.getInstance("userInfo");
        int bookType = prefs.getInt("readingSubscriptionType");
        int id = prefs.getInt("readingSubscriptionId");
        return bookType == 1 && id <= subscriptionIdLimit;
    }

    public static boolean isAboveSubscriptionLimit() {
        SPUtils prefs = SPUtils.getInstance("userInfo");
        int id = prefs.getInt("readingSubscriptionId");
        return id > subscriptionIdLimit;
    }

    public static boolean isWithinSubscriptionLimit() {
        SPUtils prefs = SPUtils.getInstance("userInfo");
        int id = prefs.getInt("readingSubscriptionId");
        return id <= subscriptionIdLimit;
    }

    public static String giftRuleOverride = "";

    public static CharSequence getGiftRule() {
        String giftRule;
        if (giftRuleOverride.isEmpty()) {
            giftRule = WordsApp.getInstance().getString(R.string.reading_gift_rule_content);
        } else {
            giftRule = giftRuleOverride;
        }
        // Legacy mode parses the rule's HTML tags into styled text.
        return HtmlCompat.fromHtml(giftRule, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static boolean isUnlimitedSubscription() {
        SPUtils prefs = SPUtils.getInstance("userInfo");
        int bookType = prefs.getInt("readingSubscriptionType");
        int id = prefs.getInt("readingSubscriptionId");
        return bookType == 1 && id > subscriptionIdLimit;
    }

    public static boolean isSubscriptionEligible(int bookType, int subscriptionId) {
        // Type 1 accepts ids 1 to 200, types 2 and 3 only ids above 200, and type 0 or any other
        // type never qualifies, e.g. (1, 200) is true and (3, 150) false.
        switch (bookType) {
            case 0:
                return false;
            case 1:
                return subscriptionId <= subscriptionIdLimit && subscriptionId > 0;
            case 2:
            case 3:
                return subscriptionId > subscriptionIdLimit;
            default:
                return false;
        }
    }
}
