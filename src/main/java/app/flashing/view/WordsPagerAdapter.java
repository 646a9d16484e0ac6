/*
 * PagerAdapter over a WordsSheet: the page count is the size of the sheet's word list. Each page
 * reuses the prebuilt view at the same index in the sheet's page view list, filled with the word
 * at that index.
 */
package app.flashing.view;

import android.support.annotation.NonNull;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.syritra.jgdc.business.flashing.widget.WordsSheet;

public class WordsPagerAdapter extends PagerAdapter {
    private final WordsSheet wordsSheet;

    public WordsPagerAdapter(WordsSheet wordsSheet) {
        super();
        this.wordsSheet = wordsSheet;
    }

    @Override
    public int getCount() {
        return WordsSheet.getWords(wordsSheet).size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Page views are not created here, so the page view list must hold at least as many views
        // as there are words.
        View pageView = WordsSheet.getPageViews(wordsSheet).get(position);
        WordsSheet.fillWordView(wordsSheet, pageView, WordsSheet.getWords(wordsSheet)
                .get(position));
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the view lets the same prebuilt view be added again when its page comes back.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }
}
